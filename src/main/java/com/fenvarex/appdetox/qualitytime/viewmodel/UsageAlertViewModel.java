package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;


import oe.j_2;

import s9.AlertRepository;
import s9.AppInfoProvider;
import s9.NotificationHelper;
import s9.UsageLimitUseCase;
import s9.UsageRepository;

import t7.AlertIdFlowMapper;

import za.ConflictMapper;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Exposes the state for one usage alert, derived from the id stored under "usageAlertId" in the
 * saved state.
 */
public final class UsageAlertViewModel extends ViewModel {
    public final UsageRepository usageRepository;
    public final AlertRepository alertRepository;

    public final AlertRepository limitRepository;
    public final NotificationHelper notificationHelper;
    public final AppInfoProvider appInfoProvider;
    public final UsageLimitUseCase usageLimitUseCase;
    public final StateFlow usageAlertState;

    public UsageAlertViewModel(UsageRepository usageRepository, AlertRepository alertRepository, AlertRepository limitRepository, NotificationHelper notificationHelper, AppInfoProvider appInfoProvider, UsageLimitUseCase usageLimitUseCase, SavedStateHandle savedStateHandle) {
        this.usageRepository = usageRepository;
        this.alertRepository = alertRepository;
        this.limitRepository = limitRepository;
        this.notificationHelper = notificationHelper;
        this.appInfoProvider = appInfoProvider;
        this.usageLimitUseCase = usageLimitUseCase;
        StateFlow usageAlertIdFlow = savedStateHandle.getStateFlow("usageAlertId", -1L);
        // The mapper receives this ViewModel, so the fields above must be assigned before it is
        // built.
        AlertIdFlowMapper mapper = new AlertIdFlowMapper(usageAlertIdFlow, this, 13);
        ConflictMapper conflictMapper = new ConflictMapper(29, null);
        // The state is bound to viewModelScope, which is cancelled when this ViewModel is cleared.
        this.usageAlertState = FlowKt.stateIn(
                j_2.s(FlowKt.flowOn(new oe.c0(mapper, conflictMapper),
                        Dispatchers.getIO())), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null);
    }
}
