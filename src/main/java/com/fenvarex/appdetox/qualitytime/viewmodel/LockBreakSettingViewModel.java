/*
 * Backs the lock-screen break settings. settingsRepository.observeSettings() is mapped together
 * with this into sellaRelFlow, with defaultProfile passed last. Strict mode, notifications and
 * duration are picked out by BreakFlowMapper selectors 9 to 11, and one more selector, 12, has its
 * result discarded. isLockActiveFlow depends only on clockSource ticks. Field order matters
 * wherever one value is built from another.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import gd.x_2;

import le.p0_2;

import oe.j_2;
import oe.p1_2;
import oe.w1_2;

import q9.SellaRel;

import s9.BreakRepository;
import s9.ClockSource;
import s9.SettingsRepository;

import t7.ViewModelFlowMapper;

import za.BreakAdjuster;
import za.BreakFlowMapper;

@StabilityInferred
public final class LockBreakSettingViewModel extends ViewModel {

    public final SellaRel defaultProfile;

    public final p1_2 sellaRelFlow;

    /**
     * settingsStore holds the BreakRepository, not the SettingsRepository; SettingsRepository is
     * used only to build sellaRelFlow and is not stored.
     */
    public final BreakRepository settingsStore;

    public final p1_2 isStrictMode;

    public final p1_2 isNotifyEnabled;

    public final p1_2 durationFlow;

    public final p1_2 isLockActiveFlow;

    public LockBreakSettingViewModel(ClockSource clockSource,
                                     SettingsRepository settingsRepository,
                                     BreakRepository breakRepository) {
        settingsStore = breakRepository;
        // This is passed as the last argument of sellaRelFlow, so it must be built before that
        // flow.
        defaultProfile = new SellaRel(null, "lock_screen_default", x_2.a, false, 30000L, false, false, false, false, null, null);

        sellaRelFlow = j_2.E(j_2.x(new ViewModelFlowMapper(settingsRepository.observeSettings(), this, 3), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), defaultProfile);

        // isStrictMode, isNotifyEnabled and durationFlow all derive from sellaRelFlow, so it
        // must be assigned above them.
        isStrictMode = j_2.E(j_2.x(new BreakFlowMapper(sellaRelFlow, 9), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), false);
        // Selector 10 picks the notification part, and false is passed last, as for strict mode.
        isNotifyEnabled = j_2.E(j_2.x(new BreakFlowMapper(sellaRelFlow, 10), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), false);

        // Selector 11 gives a Long, and 0L is passed last.
        durationFlow = j_2.E(j_2.x(new BreakFlowMapper(sellaRelFlow, 11), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), 0L);

        // The resulting state flow is not stored.
        j_2.E(j_2.x(new BreakFlowMapper(sellaRelFlow, 12), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), x_2.a);

        // Independent of sellaRelFlow: clockSource.ticks() goes through BreakFlowMapper(13), then
        // j_2.s, then BreakAdjuster(2), with false passed last.
        isLockActiveFlow = j_2.E(j_2.x(j_2.A(new BreakAdjuster(2, null), j_2.s(new BreakFlowMapper(clockSource.ticks(), 13))), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), false);
    }

}
