package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;



import jd.k_2;


import oa.ElapsedMapper;

import oe.c0;
import oe.j_2;

import q8.ScopeBlock;

import q9.SellaRel;

import s9.BreakRepository;
import s9.ClockSource;
import s9.SettingsRepository;

import t7.ViewModelFlowMapper;

import y7.l_2;

import za.BreakFlowMapper;
import za.BreakSettingLoader;
import za.ClockFlowMapper;
import za.ConflictMapper;
import kotlin.collections.EmptySet;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

@StabilityInferred
public final class BreakSettingViewModel extends ViewModel {

    public final k_2 breakSettings;

    public final SellaRel defaultProfile;

    public final BreakRepository sellaRelStore;

    public final StateFlow sellaRelList;

    public final StateFlow strictModeEnabled;

    public final StateFlow notificationsEnabled;

    public final StateFlow breakIntervalMillis;

    public final StateFlow breakDuration;

    public final StateFlow keepScreenOn;

    public BreakSettingViewModel(ClockSource clockSource,
                                 SettingsRepository settingsRepository,
                                 BreakRepository breakRepository) {
        sellaRelStore = breakRepository;

        breakSettings = l_2.M(Dispatchers.getIO(), new ScopeBlock(4));
        // This fallback profile is passed as the last argument of sellaRelList, so it must
        // exist before that line runs.
        defaultProfile = new SellaRel(null, "v3_global_default_lock_profile", EmptySet.INSTANCE, false, 30000L, false, false, false, false, null, null);

        // The four fields below all read sellaRelList, so it must be assigned before them.
        sellaRelList = FlowKt.stateIn(FlowKt.flowOn(new c0(new ViewModelFlowMapper(settingsRepository.observeSettings(), this, 1), new ElapsedMapper(27, null)), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), defaultProfile);

        strictModeEnabled = FlowKt.stateIn(FlowKt.flowOn(new c0(new BreakFlowMapper(sellaRelList, 1), new ConflictMapper(2, null)), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), false);
        notificationsEnabled = FlowKt.stateIn(FlowKt.flowOn(new c0(new BreakFlowMapper(sellaRelList, 2), new ElapsedMapper(28, null)), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), false);

        breakIntervalMillis = FlowKt.stateIn(FlowKt.flowOn(new c0(new BreakFlowMapper(sellaRelList, 3), new ElapsedMapper(29, null)), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0L);
        // Unlike its neighbours, this chains two BreakFlowMapper stages, with selector 4 and then
        // selector 5.
        breakDuration = FlowKt.stateIn(FlowKt.flowOn(new c0(new BreakFlowMapper(new BreakFlowMapper(sellaRelList, 4), 5), new ConflictMapper(1, null)), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), je.c.d);
        // This depends only on clockSource and is independent of the stored profile.
        keepScreenOn = FlowKt.stateIn(FlowKt.flowOn(new c0(FlowKt.mapLatest(j_2.s(clockSource.ticks()), new ClockFlowMapper(2, null)), new ConflictMapper(0, null)), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), false);

        // This is launched last, so every field that BreakSettingLoader can reach through this is
        // already assigned.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), breakSettings, CoroutineStart.DEFAULT, new BreakSettingLoader(settingsRepository, this, null));
    }
}
