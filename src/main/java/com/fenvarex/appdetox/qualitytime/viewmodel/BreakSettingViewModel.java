/*
 * Backs a break settings screen. settingsRepository.observeSettings() is mapped together with this
 * view model into sellaRelList, with defaultProfile passed last. Strict mode, notifications,
 * interval and duration are each picked out of sellaRelList by a numbered BreakFlowMapper.
 * keepScreenOn is driven only by clockSource ticks. The constructor ends by launching
 * BreakSettingLoader in the view model scope, once every field is set.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import gd.x_2;

import ib.b_2;

import jd.k_2;

import le.p0_2;

import oa.ElapsedMapper;

import oe.c0;
import oe.j_2;
import oe.p1_2;
import oe.w1_2;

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

@StabilityInferred
public final class BreakSettingViewModel extends ViewModel {

    public final k_2 breakSettings;

    public final SellaRel defaultProfile;

    public final BreakRepository sellaRelStore;

    public final p1_2 sellaRelList;

    public final p1_2 strictModeEnabled;

    public final p1_2 notificationsEnabled;

    public final p1_2 breakIntervalMillis;

    public final p1_2 breakDuration;

    public final p1_2 keepScreenOn;

    public BreakSettingViewModel(ClockSource clockSource,
                                 SettingsRepository settingsRepository,
                                 BreakRepository breakRepository) {
        sellaRelStore = breakRepository;

        // breakSettings is passed to the b_2.A launch at the end, so it must be assigned before
        // that call.
        breakSettings = l_2.M(p0_2.b, new ScopeBlock(4));
        // This fallback profile is passed as the last argument of sellaRelList, so it must
        // exist before that line runs.
        defaultProfile = new SellaRel(null, "v3_global_default_lock_profile", x_2.a, false, 30000L, false, false, false, false, null, null);

        // The four fields below all read sellaRelList, so it must be assigned before them.
        sellaRelList = j_2.E(j_2.x(new c0(new ViewModelFlowMapper(settingsRepository.observeSettings(), this, 1), new ElapsedMapper(27, null)), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), defaultProfile);

        // Selector 1 picks the strict-mode part, then ConflictMapper(2) maps it, with false passed
        // last.
        strictModeEnabled = j_2.E(j_2.x(new c0(new BreakFlowMapper(sellaRelList, 1), new ConflictMapper(2, null)), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), false);
        notificationsEnabled = j_2.E(j_2.x(new c0(new BreakFlowMapper(sellaRelList, 2), new ElapsedMapper(28, null)), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), false);

        breakIntervalMillis = j_2.E(j_2.x(new c0(new BreakFlowMapper(sellaRelList, 3), new ElapsedMapper(29, null)), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), 0L);
        // Two BreakFlowMapper layers are stacked, selector 4 and then 5, before ConflictMapper(1);
        // it ends with je.c.d rather than a plain number.
        breakDuration = j_2.E(j_2.x(new c0(new BreakFlowMapper(new BreakFlowMapper(sellaRelList, 4), 5), new ConflictMapper(1, null)), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), je.c.d);
        // Ignores sellaRelList entirely: clockSource.ticks() goes through j_2.s and
        // ClockFlowMapper(2), so this value changes only with the clock source.
        keepScreenOn = j_2.E(j_2.x(new c0(j_2.A(new ClockFlowMapper(2, null), j_2.s(clockSource.ticks())), new ConflictMapper(0, null)), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), false);

        // The loader receives settingsRepository and this; since all fields are assigned above, it
        // can read any of them.
        b_2.A(ViewModelKt.getViewModelScope(this), breakSettings, 0, new BreakSettingLoader(settingsRepository, this, null), 2);
    }
}
