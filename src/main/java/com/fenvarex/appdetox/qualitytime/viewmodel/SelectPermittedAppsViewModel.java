package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ib.b_2;



import s9.AppRepository;
import s9.PermittedAppRepository;
import s9.PermittedAppStore;

import xa.EmptyDays;

import za.PermittedAppSearchTask;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred
public final class SelectPermittedAppsViewModel extends ViewModel {
    public final PermittedAppRepository permittedAppRepository;
    public final PermittedAppStore permittedAppStore;

    public final MutableStateFlow searchQuery;
    public final StateFlow searchQueryFlow;
    public final SnapshotStateList selectedApps;

    public SelectPermittedAppsViewModel(AppRepository appRepository,
                                        PermittedAppRepository permittedAppRepository,
                                        PermittedAppStore permittedAppStore) {
        this.permittedAppRepository = permittedAppRepository;
        this.permittedAppStore = permittedAppStore;

        // The query is seeded with EmptyDays.INSTANCE, not the "" used by
        // SelectAppForMissionViewModel.
        this.searchQuery = StateFlowKt.MutableStateFlow(EmptyDays.INSTANCE);
        this.searchQueryFlow = FlowKt.asStateFlow(searchQuery);
        this.selectedApps = new SnapshotStateList<>();

        // Kept after all field assignments, so the repository, store, query and selection list are
        // set before PermittedAppSearchTask receives this.
        b_2.A(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.getIO(),
                0,
                new PermittedAppSearchTask(this, null),
                2
        );
    }
}
