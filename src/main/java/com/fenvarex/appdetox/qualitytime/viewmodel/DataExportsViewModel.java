package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ge.h;



import s9.AppRepository;

import za.BreakFlowMapper;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

@StabilityInferred
public final class DataExportsViewModel extends ViewModel {

    public final StateFlow exportedHistory;

    public DataExportsViewModel(AppRepository appRepository) {
        // Unlike the other view models here, this passes Lazily instead of WhileSubscribed, and h.b as
        // its last argument.
        exportedHistory = FlowKt.stateIn(FlowKt.flowOn(new BreakFlowMapper(appRepository.observeApps(), 7), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), h.b);
    }

}
