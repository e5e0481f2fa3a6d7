package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import gd.v_2;


import oe.c0;

import r9.AppCategory;

import s9.AppRepository;
import s9.AppUsageSettings;
import s9.UsageAlertSettings;

import t7.SuspendTransform;
import t7.ViewModelMapper;

import xa.EmptyValues;

import za.IndexedFlow;
import za.o5_2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

@StabilityInferred
public final class SelectAppsForUsageAlertViewModel extends ViewModel {
    public final UsageAlertSettings usageAlertSettings;
    public final AppUsageSettings preferences;

    public final StateFlow installedApps;
    public final StateFlow filteredApps;
    public final SnapshotStateList selectedApps;

    /**
     * The two UsageAlertSettings arguments are not interchangeable. The first only supplies the
     * AppCategory.APP observation for installedApps, and the second is the one stored. Swapping
     * them at a call site still compiles.
     */
    public SelectAppsForUsageAlertViewModel(AppRepository appRepository,
                                            UsageAlertSettings usageAlertSettings,
                                            UsageAlertSettings usageAlertSettings1,
                                            AppUsageSettings preferences) {

        this.usageAlertSettings = usageAlertSettings1;
        this.preferences = preferences;

        // Only apps in AppCategory.APP are observed here.
        this.installedApps = FlowKt.stateIn(
                FlowKt.flowOn(
                        new IndexedFlow(usageAlertSettings.observeByCategory(AppCategory.APP), 4),
                        Dispatchers.getIO()
                ),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                o5_2.c0(v_2.a)
        );

        // The mapper receives this before selectedApps is assigned, so that field is null while
        // the mapper is constructed.
        this.filteredApps = FlowKt.stateIn(
                new c0(
                        new ViewModelMapper(
                                FlowKt.flowOn(appRepository.observeApps(), Dispatchers.getIO()),
                                this,
                                10
                        ),
                        new SuspendTransform(12, null)
                ),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.getLazily(),
                EmptyValues.INSTANCE
        );

        this.selectedApps = new SnapshotStateList<>();
    }
}
