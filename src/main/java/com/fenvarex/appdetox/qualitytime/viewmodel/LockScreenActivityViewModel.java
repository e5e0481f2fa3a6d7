package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;


import oe.c0;

import q9.LockScreenState;

import s9.PreferencesRepository;

import za.BreakFlowMapper;
import za.ConflictMapper;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

@StabilityInferred
public final class LockScreenActivityViewModel extends ViewModel {

    public final StateFlow lockScreenState;

    public LockScreenActivityViewModel(PreferencesRepository preferencesRepository) {
        // LockScreenState.UNKNOWN sits in the last argument, the same position where other view
        // models here pass defaults such as defaultProfile.
        lockScreenState = FlowKt.stateIn(FlowKt.flowOn(new c0(new BreakFlowMapper(preferencesRepository.observePreferences(), 14), new ConflictMapper(6, null)), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), LockScreenState.UNKNOWN);
    }

}
