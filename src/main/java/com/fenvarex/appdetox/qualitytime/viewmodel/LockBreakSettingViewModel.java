package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;



import oe.j_2;

import q9.SellaRel;

import s9.BreakRepository;
import s9.ClockSource;
import s9.SettingsRepository;

import t7.ViewModelFlowMapper;

import za.BreakAdjuster;
import za.BreakFlowMapper;
import kotlin.collections.EmptySet;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

@StabilityInferred
public final class LockBreakSettingViewModel extends ViewModel {

    public final SellaRel defaultProfile;

    public final StateFlow sellaRelFlow;

    public final BreakRepository settingsStore;

    public final StateFlow isStrictMode;

    public final StateFlow isNotifyEnabled;

    public final StateFlow durationFlow;

    public final StateFlow isLockActiveFlow;

    public LockBreakSettingViewModel(ClockSource clockSource,
                                     SettingsRepository settingsRepository,
                                     BreakRepository breakRepository) {
        settingsStore = breakRepository;
        // This is passed as the last argument of sellaRelFlow, so it must be built before that
        // flow.
        defaultProfile = new SellaRel(null, "lock_screen_default", EmptySet.INSTANCE, false, 30000L, false, false, false, false, null, null);

        sellaRelFlow = FlowKt.stateIn(FlowKt.flowOn(new ViewModelFlowMapper(settingsRepository.observeSettings(), this, 3), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), defaultProfile);

        // isStrictMode, isNotifyEnabled and durationFlow all derive from sellaRelFlow, so it
        // must be assigned above them.
        isStrictMode = FlowKt.stateIn(FlowKt.flowOn(new BreakFlowMapper(sellaRelFlow, 9), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), false);
        isNotifyEnabled = FlowKt.stateIn(FlowKt.flowOn(new BreakFlowMapper(sellaRelFlow, 10), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), false);

        durationFlow = FlowKt.stateIn(FlowKt.flowOn(new BreakFlowMapper(sellaRelFlow, 11), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0L);

        // The resulting state flow is not stored.
        FlowKt.stateIn(FlowKt.flowOn(new BreakFlowMapper(sellaRelFlow, 12), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), EmptySet.INSTANCE);

        // This is driven only by clockSource ticks, not by the stored profile.
        isLockActiveFlow = FlowKt.stateIn(FlowKt.flowOn(FlowKt.mapLatest(j_2.s(new BreakFlowMapper(clockSource.ticks(), 13)), new BreakAdjuster(2, null)), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), false);
    }

}
