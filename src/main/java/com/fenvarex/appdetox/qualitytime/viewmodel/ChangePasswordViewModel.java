package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;



import s9.PasswordRepository;
import s9.PreferencesRepository;

import t7.PasswordValidator;

import xa.EmptyDays;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred
public final class ChangePasswordViewModel extends ViewModel {

    public final PasswordRepository authRepository;

    public final MutableStateFlow confirmPassword;

    public final StateFlow confirmPasswordFlow;

    public final MutableStateFlow currentPassword;

    public final StateFlow currentPasswordFlow;

    public final MutableStateFlow newPassword;

    public final StateFlow newPasswordFlow;

    public final PreferencesRepository userPreferences;

    public final StateFlow canSubmit;

    public final StateFlow validationFlow;

    public final MutableStateFlow validationState;

    public ChangePasswordViewModel(PasswordRepository authRepository,
                                   PreferencesRepository userPreferences) {
        this.authRepository = authRepository;
        this.userPreferences = userPreferences;

        validationState = StateFlowKt.MutableStateFlow(EmptyDays.EMPTY);
        currentPassword = StateFlowKt.MutableStateFlow("");
        newPassword = StateFlowKt.MutableStateFlow("");
        confirmPassword = StateFlowKt.MutableStateFlow("");

        // Each read-only flow wraps the state created just above it, so the states must come
        // first.
        validationFlow = FlowKt.asStateFlow(validationState);
        currentPasswordFlow = FlowKt.asStateFlow(currentPassword);
        newPasswordFlow = FlowKt.asStateFlow(newPassword);
        confirmPasswordFlow = FlowKt.asStateFlow(confirmPassword);

        // Only newPassword and confirmPassword feed this. Editing currentPassword alone never
        // changes canSubmit, and false is passed as its last argument.
        canSubmit = FlowKt.stateIn(FlowKt.flowOn(FlowKt.combine(newPassword, confirmPassword, new PasswordValidator(4, null)), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), false);
    }
}
