package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;



import oe.c0;

import s9.AppRepository;

import t7.SuspendTransform;
import t7.ViewModelMapper;

import xa.EmptyValues;

import za.SearchMissionTask;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred
public final class SelectAppForMissionViewModel extends ViewModel {
    public final MutableStateFlow searchQuery;
    public final StateFlow alreadySelectedApp;
    public final StateFlow filteredApps;
    public final StateFlow searchQueryFlow;

    public SelectAppForMissionViewModel(AppRepository appRepository,
                                        SavedStateHandle savedStateHandle) {
        this.searchQuery = StateFlowKt.MutableStateFlow("");
        // Read from saved state under the key "alreadySelectedApp".
        this.alreadySelectedApp = savedStateHandle.getStateFlow("alreadySelectedApp", "");

        // The mapper gets this while searchQueryFlow is still null, because that field is assigned
        // after this statement.
        this.filteredApps = FlowKt.stateIn(
                new c0(
                        new ViewModelMapper(
                                FlowKt.flowOn(appRepository.observeApps(), Dispatchers.getIO()),
                                this,
                                9
                        ),
                        new SuspendTransform(11, null)
                ),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.getLazily(),
                EmptyValues.INSTANCE
        );

        this.searchQueryFlow = FlowKt.asStateFlow(searchQuery);

        // Kept as the final statement so that all four fields are assigned before
        // SearchMissionTask receives this.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.getIO(),
                CoroutineStart.DEFAULT,
                new SearchMissionTask(this, null)
        );
    }
}
