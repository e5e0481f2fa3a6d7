/*
 * Supplies data for choosing apps for usage alerts. installedApps comes from the first
 * UsageAlertSettings' AppCategory.APP stream. filteredApps comes from the AppRepository's observed
 * apps through ViewModelMapper and SuspendTransform. Selections are held in a SnapshotStateList
 * that starts empty.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import gd.v_2;

import le.p0_2;

import oe.c0;
import oe.j_2;
import oe.p1_2;
import oe.w1_2;

import r9.AppCategory;

import s9.AppRepository;
import s9.AppUsageSettings;
import s9.UsageAlertSettings;

import t7.SuspendTransform;
import t7.ViewModelMapper;

import xa.EmptyValues;

import za.IndexedFlow;
import za.o5_2;

@StabilityInferred
public final class SelectAppsForUsageAlertViewModel extends ViewModel {
    public final UsageAlertSettings usageAlertSettings;
    public final AppUsageSettings preferences;

    public final p1_2 installedApps;
    public final p1_2 filteredApps;
    public final SnapshotStateList selectedApps;

    /**
     * Two UsageAlertSettings arrive. The first only feeds installedApps and is not kept, while the
     * second is stored in usageAlertSettings. AppRepository is not stored either.
     */
    public SelectAppsForUsageAlertViewModel(AppRepository appRepository,
                                            UsageAlertSettings usageAlertSettings,
                                            UsageAlertSettings usageAlertSettings1,
                                            AppUsageSettings preferences) {

        this.usageAlertSettings = usageAlertSettings1;
        this.preferences = preferences;

        this.installedApps = j_2.E(
                j_2.x(
                        new IndexedFlow(usageAlertSettings.observeByCategory(AppCategory.APP), 4),
                        p0_2.b
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                o5_2.c0(v_2.a)
        );

        // This object is passed to ViewModelMapper before selectedApps is assigned below, so
        // selectedApps is still null for anything the mapper does during construction.
        this.filteredApps = j_2.E(
                new c0(
                        new ViewModelMapper(
                                j_2.x(appRepository.observeApps(), p0_2.b),
                                this,
                                10
                        ),
                        new SuspendTransform(12, null)
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.b,
                EmptyValues.INSTANCE
        );

        // Compose snapshots track changes to this list, so readers recompose as the selection
        // changes.
        this.selectedApps = new SnapshotStateList<>();
    }
}
