/*
 * Exposes apps that were already permitted, read from the saved-state key "alreadySelectedApps"
 * and passed through IndexedFlow and ConflictMapper. It also holds a SnapshotStateList of
 * selections that starts empty. The constructor ends by handing PermittedAppsTask to b_2.A in the
 * view-model scope.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ib.b_2;

import le.p0_2;

import oe.c0;
import oe.j_2;
import oe.p1_2;
import oe.w1_2;

import za.ConflictMapper;
import za.IndexedFlow;
import za.PermittedAppsTask;

@StabilityInferred
public final class SelectPermittedAppsForResultViewModel extends ViewModel {
    public final p1_2 permittedAppsFlow;
    public final SnapshotStateList selectedApps;

    public SelectPermittedAppsForResultViewModel(SavedStateHandle savedStateHandle) {
        // The saved-state lookup passes an empty string, while the value paired with the
        // view-model scope is an empty String array.
        this.permittedAppsFlow = j_2.E(
                j_2.x(
                        new c0(
                                new IndexedFlow(savedStateHandle.c("", "alreadySelectedApps"), 6),
                                new ConflictMapper(16, null)
                        ),
                        p0_2.b
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                new String[0]
        );

        // Assigned before PermittedAppsTask receives this object, so the task never finds this
        // list null.
        this.selectedApps = new SnapshotStateList<>();

        b_2.A(
                ViewModelKt.getViewModelScope(this),
                p0_2.b,
                0,
                new PermittedAppsTask(this, null),
                2
        );
    }
}
