/*
 * Exposes a single lockScreenState, built from preferencesRepository.observePreferences() through
 * BreakFlowMapper(14) and ConflictMapper(6) in the view model scope. LockScreenState.UNKNOWN is
 * passed last. The repository itself is not stored.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import le.p0_2;

import oe.c0;
import oe.j_2;
import oe.p1_2;
import oe.w1_2;

import q9.LockScreenState;

import s9.PreferencesRepository;

import za.BreakFlowMapper;
import za.ConflictMapper;

@StabilityInferred
public final class LockScreenActivityViewModel extends ViewModel {

    public final p1_2 lockScreenState;

    public LockScreenActivityViewModel(PreferencesRepository preferencesRepository) {
        lockScreenState = j_2.E(j_2.x(new c0(new BreakFlowMapper(preferencesRepository.observePreferences(), 14), new ConflictMapper(6, null)), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), LockScreenState.UNKNOWN);
    }

}
