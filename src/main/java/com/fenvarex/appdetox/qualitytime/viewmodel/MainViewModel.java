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


import oe.c0;


import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Exposes the today, week, status, permission and event flows for the main screen.
 */
@StabilityInferred(parameters = 0)
public final class MainViewModel extends ViewModel {
    public final Flow todayFlow;
    public final Flow weekFlow;
    public final StateFlow statusFlow;
    public final StateFlow permissionFlow;
    public final Flow eventFlow;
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
        // The appRepository field holds the prefsStore argument. The appRepository argument is
        // used only to build eventFlow.
        this.appRepository= prefsStore;
        this.notificationStore= notificationStore;
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Both todayFlow and weekFlow are built from weekRepository.observe(). todayRepository is
        // only handed to MainCollector.
        this.todayFlow= FlowKt.distinctUntilChanged(FlowKt.flowOn(new BreakFlowMapper(weekRepository.observe(),22), dispatcher));
        this.weekFlow= FlowKt.distinctUntilChanged(FlowKt.flowOn(new BreakFlowMapper(weekRepository.observe(),23), dispatcher));
        
        Flow introFlow = FlowKt.mapLatest(
                FlowKt.distinctUntilChanged(
                        FlowKt.mapLatest(weekRepository.observe(),new MainLoader(2,null))
                ),
                new MainCollector(todayRepository,this,weekRepository,null)
        );
        
        // statusFlow and permissionFlow both use the value in started, which is Lazily rather than
        // the WhileSubscribed or Eagerly used by the other view models.
        SharingStarted started = SharingStarted.Companion.getLazily();
        this.statusFlow = FlowKt.stateIn(
                FlowKt.flowOn(
                        new c0(introFlow,new ConflictMapper(11,null)),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                started,
                Idle.INSTANCE
        );
        // MainFlowMapper receives this, so every field it can reach is assigned above.
        this.permissionFlow = FlowKt.stateIn(
                FlowKt.flowOn(
                        new c0(FlowKt.flow(new MainFlowMapper(this,null)),new ConflictMapper(12,null)),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                started,
                Idle.INSTANCE
        );
        // Like todayFlow and weekFlow, eventFlow is not given the view model scope here, unlike
        // statusFlow and permissionFlow.
        this.eventFlow = FlowKt.flowOn(
                new c0(new BreakFlowMapper(appRepository.observe(),24),new ConflictMapper(10,null)),
                dispatcher
        );
    }
}
