package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;


import oe.c0;
import oe.j_2;

import org.jetbrains.annotations.NotNull;


import s9.TimeRepository;

import t7.FlowTransforms;
import t7.ViewModelFlow;

import xa.InitialBreakState;

import za.MappedFlow;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Shared break state. isActive maps the time repository stream and starts at
 * InitialBreakState.INSTANCE. isEnabled is derived from isActive, not observed separately.
 */
@StabilityInferred
public final class TakeABreakSharedViewModel extends ViewModel {

    public TakeABreakSharedViewModel(TimeRepository appUsageRepository) {
        Flow timeFlow = appUsageRepository.observe();
        MappedFlow mappedFlow = new MappedFlow(timeFlow, 11);
        ViewModelFlow viewModelFlow = new ViewModelFlow(mappedFlow, this, 11);
        FlowTransforms transform = new FlowTransforms(20, null);
        c0 handledFlow = new c0(viewModelFlow, transform);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Flow flowOnIo = FlowKt.flowOn(handledFlow, ioDispatcher);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Both exposed states start Lazily. The other ViewModels here mostly use WhileSubscribed.
        SharingStarted started = SharingStarted.Companion.getLazily();
        this.isActive = FlowKt.stateIn(flowOnIo, scope, started, InitialBreakState.INSTANCE);
        // isEnabled starts at ge.h.b until isActive produces a mapped value.
        this.isEnabled = FlowKt.stateIn(FlowKt.flowOn(j_2.s(new MappedFlow(this.isActive, 12)), ioDispatcher), ViewModelKt.getViewModelScope(this), started, ge.h.b);
    }

    @NotNull
    public final StateFlow isActive;

    @NotNull
    public final StateFlow isEnabled;
}
