/*
 * Holds two values for a screen. emptyMessage comes from settingsStore.observePreferences()
 * through BreakFlowMapper(8), with "" passed last. isNewUser is read from SavedStateHandle under
 * key "newUser", with Boolean.FALSE. The preferences store and three AppRepository instances are
 * kept as fields for use outside the constructor.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import le.p0_2;

import oe.j_2;
import oe.p1_2;
import oe.w1_2;

import s9.AppRepository;
import s9.PreferencesRepository;

import za.BreakFlowMapper;

@StabilityInferred
public final class EmptyViewModel extends ViewModel {

    public final p1_2 emptyMessage;

    public final p1_2 isNewUser;

    public final AppRepository profileRepository;

    public final AppRepository statsRepository;

    public final PreferencesRepository settingsStore;

    public final AppRepository userRepository;

    /**
     * Three parameters share the AppRepository type, so swapping them at the call site compiles;
     * userRepository is first, profileRepository second and statsRepository fourth.
     */
    public EmptyViewModel(AppRepository userRepository,
                          AppRepository profileRepository,
                          PreferencesRepository settingsStore,
                          AppRepository statsRepository,
                          SavedStateHandle savedStateHandle) {
        this.userRepository = userRepository;
        this.profileRepository = profileRepository;
        this.settingsStore = settingsStore;
        this.statsRepository = statsRepository;
        // Only settingsStore feeds a value built here; the three repositories are simply stored.
        this.emptyMessage = j_2.E(j_2.x(new BreakFlowMapper(settingsStore.observePreferences(), 8), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), "");
        this.isNewUser = savedStateHandle.c(Boolean.FALSE, "newUser");
    }
}
