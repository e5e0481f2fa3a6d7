/*
 * Supplies data for picking apps to exclude. installedApps is derived from the PreferencesStore
 * flow. filteredApps is derived from the AppRepository's observed apps through ViewModelMapper and
 * SuspendTransform. selectedApps is a Compose SnapshotStateList that starts empty. Of the injected
 * objects, only the KeyValueStore is kept as a field.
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

import s9.AppRepository;
import s9.KeyValueStore;
import s9.PreferencesStore;

import t7.SuspendTransform;
import t7.ViewModelMapper;

import xa.EmptyValues;

import za.IndexedFlow;
import za.o5_2;

@StabilityInferred
public final class SelectAppForExcludeViewModel extends ViewModel {
    public final KeyValueStore preferences;

    public final p1_2 installedApps;
    public final p1_2 filteredApps;
    public final SnapshotStateList selectedApps;

    /**
     * The PreferencesStore argument is not the field called preferences. That field holds
     * keyValueStore, while the PreferencesStore only feeds installedApps.
     */
    public SelectAppForExcludeViewModel(PreferencesStore preferences,
                                        AppRepository appRepository,
                                        KeyValueStore keyValueStore) {

        this.preferences = keyValueStore;

        this.installedApps = j_2.E(
                j_2.x(new IndexedFlow(preferences.asFlow(), 3), p0_2.b),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                o5_2.c0(v_2.a)
        );

        // selectedApps is assigned only after this point, so it is still null for anything
        // ViewModelMapper does with this object during construction.
        this.filteredApps = j_2.E(
                new c0(
                        new ViewModelMapper(
                                j_2.x(appRepository.observeApps(), p0_2.b),
                                this,
                                8
                        ),
                        new SuspendTransform(10, null)
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.b,
                EmptyValues.INSTANCE
        );

        // Compose snapshots track adds and removes on this list, so readers recompose as entries
        // change.
        this.selectedApps = new SnapshotStateList<>();
    }
}
