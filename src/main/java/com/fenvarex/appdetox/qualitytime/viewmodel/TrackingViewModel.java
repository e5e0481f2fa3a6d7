package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import gd.v_2;



import org.jetbrains.annotations.NotNull;

import s9.TrackingRepository;
import s9.UsageLimitRepository;
import s9.UsageRepository;

import xa.ServiceManager;

import za.MappedFlow;
import za.ParameterChecks;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Tracking state and count both map breakRepository's stream. They use separate observe() calls
 * and MappedFlow indexes 19 and 20.
 */
@StabilityInferred
public final class TrackingViewModel extends ViewModel {
    public TrackingViewModel(@NotNull UsageLimitRepository breakRepository, @NotNull UsageRepository usageRepository, @NotNull TrackingRepository trackingRepository, @NotNull ServiceManager serviceManager) {
        super();
        // serviceManager is checked before any field is assigned.
        ParameterChecks.n(serviceManager, "serviceManager");
        this.usageRepository = usageRepository;
        this.trackingRepository = trackingRepository;
        this.serviceManager = serviceManager;
        Flow limits = breakRepository.observe();
        MappedFlow trackingSource = new MappedFlow(limits, 19);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // trackingState starts null until the first mapped value arrives.
        this.trackingState = FlowKt.stateIn(FlowKt.flowOn(trackingSource, ioDispatcher), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);
        Flow countSource = breakRepository.observe();
        // trackingCount starts from ParameterChecks.c0(v_2.a) rather than null, so it holds a
        // non-null value before the first emission.
        this.trackingCount = FlowKt.stateIn(FlowKt.flowOn(new MappedFlow(countSource, 20), ioDispatcher), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), ParameterChecks.c0(v_2.a));
    }


    @NotNull
    public final UsageRepository usageRepository;


    @NotNull
    public final TrackingRepository trackingRepository;


    @NotNull
    public final ServiceManager serviceManager;

    @NotNull
    public final StateFlow trackingState;

    @NotNull
    public final StateFlow trackingCount;
}
