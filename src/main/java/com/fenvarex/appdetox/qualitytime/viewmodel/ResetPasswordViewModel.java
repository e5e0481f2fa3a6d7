package com.fenvarex.appdetox.qualitytime.viewmodel;

import android.content.res.Resources;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;



import s9.PasswordRepository;

import t7.ViewModelMapper;

import xa.EmptyDays;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred
public final class ResetPasswordViewModel extends ViewModel {
    public final Resources resources;
    public final PasswordRepository passwordRepository;

    public final MutableStateFlow emailState;
    public final MutableStateFlow passwordState;

    public final StateFlow emailFlow;
    public final StateFlow passwordFlow;
    public final StateFlow resetResultFlow;

    public ResetPasswordViewModel(Resources resources,
                                  PasswordRepository passwordRepository) {
        // Both dependencies are assigned before the mapper below receives this. If they were set
        // after it, they would still be null when the mapper is created.
        this.resources = resources;
        this.passwordRepository = passwordRepository;

        // Email is seeded with EmptyDays.INSTANCE and password with "".
        this.emailState = StateFlowKt.MutableStateFlow(EmptyDays.INSTANCE);
        this.passwordState = StateFlowKt.MutableStateFlow("");

        this.emailFlow = FlowKt.asStateFlow(emailState);
        this.passwordFlow = FlowKt.asStateFlow(passwordState);

        this.resetResultFlow = FlowKt.stateIn(
                FlowKt.flowOn(new ViewModelMapper(passwordFlow, this, 7), Dispatchers.getIO()),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                null
        );
    }
}
