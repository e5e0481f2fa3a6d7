/*
 * Builds the main screen's state in the constructor. It produces two plain flows from
 * weekRepository, two scoped holders that start at Idle.INSTANCE, and an event flow from the
 * appRepository argument. weekRepository.observe() is called three times: once each for todayFlow,
 * for weekFlow and for the loader chain behind statusFlow. statusFlow also runs MainCollector,
 * which receives todayRepository, this view model and weekRepository. The remaining arguments are
 * only stored in fields.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import core.AlarmScheduler;
import core.Idle;
import core.ServiceManager;

import domain.AnalyticsTracker;
import domain.ClockSource;
import domain.FieldValidator;
import domain.FlowSource;
import domain.MainRepository;
import domain.PermissionChecker;
import domain.SettingsStore;

import flows.BreakFlowMapper;
import flows.ConflictMapper;
import flows.MainCollector;
import flows.MainFlowMapper;
import flows.MainLoader;

import le.p0_2;

import oe.c0;
import oe.h;
import oe.j_2;
import oe.l_2;
import oe.p1_2;
import oe.w1_2;
import oe.y1_2;

import pe.o_2;

import re.c;

@StabilityInferred(parameters = 0)
public final class MainViewModel extends ViewModel {
    public final h todayFlow;
    public final h weekFlow;
    public final p1_2 statusFlow;
    public final p1_2 permissionFlow;
    public final h eventFlow;
    public final SettingsStore settingsStore;
    public final PermissionChecker permissionChecker;
    public final FlowSource usageRepository;
    public final ServiceManager serviceManager;
    public final AlarmScheduler alarmScheduler;
    public final WorkManager workManager;
    public final FieldValidator appSettings;
    public final FlowSource appRepository;
    public final ClockSource notificationStore;

    public MainViewModel(
            final AnalyticsTracker weekRepository,
            final MainRepository todayRepository,
            final FlowSource appRepository,
            final SettingsStore settingsStore,
            final PermissionChecker permissionChecker,
            final FlowSource usageRepository,
            final ServiceManager serviceManager,
            final AlarmScheduler alarmScheduler,
            final WorkManagerImpl workManager,
            final FieldValidator appSettings,
            final FlowSource prefsStore,
            final ClockSource notificationStore
    ) {
        this.settingsStore= settingsStore;
        this.permissionChecker= permissionChecker;
        this.usageRepository= usageRepository;
        this.serviceManager= serviceManager;
        this.alarmScheduler= alarmScheduler;
        this.workManager= workManager;
        this.appSettings= appSettings;
        this.appRepository= prefsStore;
        this.notificationStore= notificationStore;
        c dispatcher = p0_2.b;
        // todayFlow and weekFlow come from separate observe() calls and differ only in their
        // BreakFlowMapper index, 22 versus 23. Neither is given a scope or an initial value.
        this.todayFlow= j_2.o(j_2.x(new BreakFlowMapper(weekRepository.observe(),22), dispatcher));
        this.weekFlow= j_2.o(j_2.x(new BreakFlowMapper(weekRepository.observe(),23), dispatcher));
        
        // introFlow first runs MainLoader over weekRepository's flow, then MainCollector, which
        // also receives this view model.
        o_2 introFlow = j_2.A(
                new MainCollector(todayRepository,this,weekRepository,null),
                j_2.o(
                        j_2.A(new MainLoader(2,null),weekRepository.observe())
                )
        );
        
        // statusFlow and permissionFlow share this start argument, w1_2.b, where the other view
        // models in this package pass w1_2.a.
        y1_2 started = w1_2.b;
        // Starts at Idle.INSTANCE, and ConflictMapper 11 is applied to introFlow before the result
        // is published.
        this.statusFlow = j_2.E(
                j_2.x(
                        new c0(introFlow,new ConflictMapper(11,null)),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                started,
                Idle.INSTANCE
        );
        // Has no upstream flow argument; its values come from MainFlowMapper, which receives this
        // view model, followed by ConflictMapper 12.
        this.permissionFlow = j_2.E(
                j_2.x(
                        new c0(new l_2(new MainFlowMapper(this,null)),new ConflictMapper(12,null)),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                started,
                Idle.INSTANCE
        );
        // Not given a scope or an initial value, so it stays a plain h rather than a p1_2 like
        // statusFlow.
        this.eventFlow = j_2.x(
                new c0(new BreakFlowMapper(appRepository.observe(),24),new ConflictMapper(10,null)),
                dispatcher
        );
    }
}
