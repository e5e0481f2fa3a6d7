/*
 * Holds a search query and a selection list for permitted apps. Once every field is set, it hands
 * PermittedAppSearchTask to b_2.A in the view-model scope. searchQuery is created from
 * EmptyDays.INSTANCE and exposed through searchQueryFlow, and selectedApps is a Compose
 * SnapshotStateList that starts empty.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ib.b_2;

import le.p0_2;

import oe.g2_2;
import oe.j_2;
import oe.p1_2;

import s9.AppRepository;
import s9.PermittedAppRepository;
import s9.PermittedAppStore;

import xa.EmptyDays;

import za.PermittedAppSearchTask;

@StabilityInferred
public final class SelectPermittedAppsViewModel extends ViewModel {
    public final PermittedAppRepository permittedAppRepository;
    public final PermittedAppStore permittedAppStore;

    public final g2_2 searchQuery;
    public final p1_2 searchQueryFlow;
    public final SnapshotStateList selectedApps;

    /**
     * appRepository is accepted but is neither stored nor used in this constructor.
     */
    public SelectPermittedAppsViewModel(AppRepository appRepository,
                                        PermittedAppRepository permittedAppRepository,
                                        PermittedAppStore permittedAppStore) {
        this.permittedAppRepository = permittedAppRepository;
        this.permittedAppStore = permittedAppStore;

        this.searchQuery = j_2.c(EmptyDays.INSTANCE);
        this.searchQueryFlow = new p1_2(searchQuery);
        this.selectedApps = new SnapshotStateList<>();

        // This is the last step, so the task receives this object with all fields assigned. It is
        // bound to the view-model scope, which is cancelled when the ViewModel is cleared.
        b_2.A(
                ViewModelKt.getViewModelScope(this),
                p0_2.b,
                0,
                new PermittedAppSearchTask(this, null),
                2
        );
    }
}
