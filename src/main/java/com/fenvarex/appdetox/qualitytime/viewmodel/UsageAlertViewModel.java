/*
 * Holds six injected services and builds one exposed state value from the entry stored under
 * "usageAlertId" in the saved state handle. The constructor stores the services first, then feeds
 * that entry through a mapper and a chain of flow operators run in the view model's scope.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import le.p0_2;

import oe.j_2;
import oe.p1_2;
import oe.w1_2;

import s9.AlertRepository;
import s9.AppInfoProvider;
import s9.NotificationHelper;
import s9.UsageLimitUseCase;
import s9.UsageRepository;

import t7.AlertIdFlowMapper;

import za.ConflictMapper;

public final class UsageAlertViewModel extends ViewModel {
    public final UsageRepository usageRepository;
    public final AlertRepository alertRepository;

    /**
     * Has the same type as alertRepository, so callers must pass the two arguments in the declared
     * order, because the types cannot catch a swap.
     */
    public final AlertRepository limitRepository;
    public final NotificationHelper notificationHelper;
    public final AppInfoProvider appInfoProvider;
    public final UsageLimitUseCase usageLimitUseCase;
    public final p1_2 usageAlertState;

    public UsageAlertViewModel(UsageRepository usageRepository, AlertRepository alertRepository, AlertRepository limitRepository, NotificationHelper notificationHelper, AppInfoProvider appInfoProvider, UsageLimitUseCase usageLimitUseCase, SavedStateHandle savedStateHandle) {
        this.usageRepository = usageRepository;
        this.alertRepository = alertRepository;
        this.limitRepository = limitRepository;
        this.notificationHelper = notificationHelper;
        this.appInfoProvider = appInfoProvider;
        this.usageLimitUseCase = usageLimitUseCase;
        p1_2 usageAlertIdFlow = savedStateHandle.c(-1L, "usageAlertId");
        // The mapper receives this, and the fields above are already assigned when it is built.
        AlertIdFlowMapper mapper = new AlertIdFlowMapper(usageAlertIdFlow, this, 13);
        ConflictMapper conflictMapper = new ConflictMapper(29, null);
        // The chain runs in viewModelScope, so its work ends when the view model is cleared.
        this.usageAlertState = j_2.E(
                j_2.s(j_2.x(new oe.c0(mapper, conflictMapper),
                        p0_2.b)), ViewModelKt.getViewModelScope(this), w1_2.a, null);
    }
}
