package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import gd.v_2;


import oe.c0;

import s9.AppRepository;
import s9.KeyValueStore;
import s9.PreferencesStore;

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
public final class SelectAppForExcludeViewModel extends ViewModel {
    public final KeyValueStore preferences;

    public final StateFlow installedApps;
    public final StateFlow filteredApps;
    public final SnapshotStateList selectedApps;

    /**
     * The PreferencesStore argument only feeds installedApps and is not kept. The field named
     * preferences holds the KeyValueStore argument instead.
     */
    public SelectAppForExcludeViewModel(PreferencesStore preferences,
                                        AppRepository appRepository,
                                        KeyValueStore keyValueStore) {

        this.preferences = keyValueStore;

        this.installedApps = FlowKt.stateIn(
                FlowKt.flowOn(new IndexedFlow(preferences.asFlow(), 3), Dispatchers.getIO()),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                o5_2.c0(v_2.a)
        );

        // The mapper receives this before selectedApps is assigned, so selectedApps is still null
        // while the mapper is being built.
        this.filteredApps = FlowKt.stateIn(
                new c0(
                        new ViewModelMapper(
                                FlowKt.flowOn(appRepository.observeApps(), Dispatchers.getIO()),
                                this,
                                8
                        ),
                        new SuspendTransform(10, null)
                ),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.getLazily(),
                EmptyValues.INSTANCE
        );

        // Starts empty. As snapshot state, later additions are observed by composition.
        this.selectedApps = new SnapshotStateList<>();
    }
}
