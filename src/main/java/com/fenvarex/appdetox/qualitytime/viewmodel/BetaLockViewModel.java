package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import b2.Ticker;

import eb.SharedFlowHolder;

import java.time.ZonedDateTime;


import oa.ElapsedMapper;

import oe.c0;
import oe.w0_2;

import s9.AppRepository;
import s9.ForegroundSource;
import s9.LockStateRepository;
import s9.ScheduleRepository;

import xa.FlowTransformer;

import za.ForegroundLoader;
import za.LockStateLoader;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Four derived values. isLockActive is built from the local lockCountdown, and isAllowed is built
 * from remainingMillis, so both sources must be assigned first.
 */
@StabilityInferred
public final class BetaLockViewModel extends ViewModel {

    public final StateFlow remainingMillis;

    public final StateFlow scheduleCount;

    public final StateFlow isLockActive;

    public final StateFlow isAllowed;

    public BetaLockViewModel(AppRepository appRepository,
                             ScheduleRepository scheduleRepository,
                             LockStateRepository lockStateRepository,
                             ForegroundSource foregroundSource) {
        // ZonedDateTime.now() runs once, when the view model is created, and is not refreshed on
        // later emissions.
        StateFlow lockCountdown = FlowKt.stateIn(FlowKt.flowOn(new c0(appRepository.observeApps(), new ElapsedMapper(19, null)), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), ZonedDateTime.now());
        // This is driven by a 1000 ms ticker rather than by a repository.
        remainingMillis = FlowKt.stateIn(FlowKt.flowOn(new c0(Ticker.everyMillis(1000L), new ElapsedMapper(21, null)), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), ZonedDateTime.now());
        scheduleCount = FlowKt.stateIn(FlowKt.flowOn(new c0(scheduleRepository.observeScheduleCount(), new ElapsedMapper(23, null)), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0L);

        int unusedFlag = w0_2.a;
        // This depends on lockCountdown, which is kept only as a local and never stored in a
        // field.
        isLockActive = FlowKt.stateIn(FlowKt.flowOn(new c0(new SharedFlowHolder(new FlowTransformer(lockCountdown, new LockStateLoader(lockStateRepository, null), 3), 2), new ElapsedMapper(22, null)), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null);
        isAllowed = FlowKt.stateIn(FlowKt.flowOn(new SharedFlowHolder(new FlowTransformer(remainingMillis, new ForegroundLoader(foregroundSource, null), 3), 2), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null);
    }
}
