package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ib.b_2;


import oe.c0;

import za.ConflictMapper;
import za.IndexedFlow;
import za.PermittedAppsTask;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

@StabilityInferred
public final class SelectPermittedAppsForResultViewModel extends ViewModel {
    public final StateFlow permittedAppsFlow;
    public final SnapshotStateList selectedApps;

    public SelectPermittedAppsForResultViewModel(SavedStateHandle savedStateHandle) {
        // Built from the saved-state entry under "alreadySelectedApps". The pipeline is given an
        // empty String array rather than null.
        this.permittedAppsFlow = FlowKt.stateIn(
                FlowKt.flowOn(
                        new c0(
                                new IndexedFlow(savedStateHandle.getStateFlow("alreadySelectedApps", ""), 6),
                                new ConflictMapper(16, null)
                        ),
                        Dispatchers.getIO()
                ),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                new String[0]
        );

        // Starts empty. Changes to this snapshot list are observed by composition.
        this.selectedApps = new SnapshotStateList<>();

        // Kept last so that selectedApps is assigned before PermittedAppsTask receives this.
        b_2.A(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.getIO(),
                0,
                new PermittedAppsTask(this, null),
                2
        );
    }
}
