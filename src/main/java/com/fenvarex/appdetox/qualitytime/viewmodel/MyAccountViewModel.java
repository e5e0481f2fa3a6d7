/*
 * Keeps account-related dependencies and exposes two state holders built in the constructor.
 * userIdFlow is a writable g2_2 that starts at EmptyDays.EMPTY, and profileStateFlow is a p1_2
 * constructed over that same state. profileFlow is built from clockSource's flow, bound to the
 * view model scope with a null initial value. Every other argument is only stored in a field.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import auth.TokenProvider;

import billing.BillingHelper;

import core.AlarmScheduler;
import core.EmptyDays;
import core.ServiceManager;

import domain.AccountRepository;
import domain.AnalyticsTracker;
import domain.ClockSource;
import domain.DeleteUseCase;
import domain.DeviceInfo;
import domain.NetworkClient;
import domain.Preferences;
import domain.ProfileStore;
import domain.ScheduleDao;
import domain.SessionManager;
import domain.SubscriptionStore;

import le.p0_2;

import oe.g2_2;
import oe.h;
import oe.j_2;
import oe.p1_2;
import oe.w1_2;

@StabilityInferred(parameters = 0)
public final class MyAccountViewModel extends ViewModel {

    public final AccountRepository accountRepository;
    public final SubscriptionStore subscriptionStore;
    public final p1_2 profileFlow;
    public final g2_2 userIdFlow;
    public final p1_2 profileStateFlow;
    public final ProfileStore profileStore;
    public final SessionManager sessionManager;
    public final Preferences preferences;
    public final AnalyticsTracker analytics;
    public final BillingHelper billingClient;
    public final DeviceInfo deviceInfo;
    public final NetworkClient networkClient;
    public final ScheduleDao logoutUseCase;
    public final DeleteUseCase deleteUseCase;
    public final ServiceManager alarmService;
    public final WorkManager workManager;
    public final AlarmScheduler alarmScheduler;
    public final TokenProvider tokenProvider;

    /**
     * Takes a WorkManagerImpl but stores it in the WorkManager-typed field, so readers only see
     * the WorkManager API.
     */
    public MyAccountViewModel(
            final ClockSource clockSource,
            final AccountRepository accountRepository,
            final ProfileStore profileStore,
            final SubscriptionStore subscriptionStore,
            final SessionManager sessionManager,
            final Preferences preferences,
            final AnalyticsTracker analytics,
            final BillingHelper billingClient,
            final DeviceInfo deviceInfo,
            final NetworkClient networkClient,
            final ScheduleDao logoutUseCase,
            final DeleteUseCase deleteUseCase,
            final ServiceManager alarmService,
            final WorkManagerImpl workManager,
            final AlarmScheduler alarmScheduler,
            final TokenProvider tokenProvider
    ){
        this.accountRepository= accountRepository;
        this.profileStore= profileStore;
        this.subscriptionStore= subscriptionStore;
        this.sessionManager= sessionManager;
        this.preferences= preferences;
        this.analytics= analytics;
        this.billingClient= billingClient;
        this.deviceInfo= deviceInfo;
        this.networkClient= networkClient;
        this.logoutUseCase= logoutUseCase;
        this.deleteUseCase= deleteUseCase;
        this.alarmService= alarmService;
        this.workManager= workManager;
        this.alarmScheduler= alarmScheduler;
        this.tokenProvider= tokenProvider;

        // userId has to exist before the final line, where profileStateFlow is constructed over
        // it.
        g2_2 userId=j_2.c(EmptyDays.EMPTY);
        this.userIdFlow= userId;
        h clock=clockSource.observe();
        // Starts at null, so readers of profileFlow must handle null.
        p1_2 profile= j_2.E(
                j_2.x(clock, p0_2.b),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                null
        );
        this.profileFlow= profile;

        this.profileStateFlow= new p1_2(userId);
    }
}
