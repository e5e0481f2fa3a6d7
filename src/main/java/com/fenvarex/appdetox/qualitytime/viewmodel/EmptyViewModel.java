package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import s9.AppRepository;
import s9.PreferencesRepository;

import za.BreakFlowMapper;

@StabilityInferred
public final class EmptyViewModel extends ViewModel {

    public final StateFlow emptyMessage;

    public final StateFlow isNewUser;

    public final AppRepository profileRepository;

    public final AppRepository statsRepository;

    public final PreferencesRepository settingsStore;

    public final AppRepository userRepository;

    /**
     * Three parameters share the AppRepository type, so the argument order at the call site alone
     * decides which instance lands in which field.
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
        // This must follow the settingsStore assignment, since it reads settingsStore's
        // preferences.
        this.emptyMessage = FlowKt.stateIn(FlowKt.flowOn(new BreakFlowMapper(settingsStore.observePreferences(), 8), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), "");
        // This reads the "newUser" entry of the saved state, and Boolean.FALSE is passed with it.
        this.isNewUser = savedStateHandle.getStateFlow("newUser", Boolean.FALSE);
    }
}
