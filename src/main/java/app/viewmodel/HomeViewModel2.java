package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import app.boot.BootFlowWrapper;
import app.concurrent.CoroutineBuilders;
import app.concurrent.CoroutineScope;
import app.concurrent.Dispatchers;
import app.dao.UsageRepository;
import app.dashboard.SwitchSuspendLambda;
import app.data5.AppLabelResolver;
import app.data5.GoalDao;
import app.data5.SellaRelWriteDao;
import app.data5.MissionWriter;
import app.data5.ScreenService;
import app.data5.SystemStatusSource;
import app.data5.UsageAlertQuery;
import app.data5.UsageEntryWriter;
import app.datastore.flow.FlowMapper2;
import app.flow.Flow;
import app.flow.FlowKt;
import app.flow.PagingFlow;
import app.flow.PeriodDataKey;
import app.flow.RetryFlow;
import app.flow.SharingStrategy;
import app.lock.model.AlertScope;
import app.mission.ui.ScreenActionRunner;
import app.model.UsageAlert;
import app.source.DataSourceProvider;
import java.time.Instant;

/**
 * View model exposing a cached paged list of APP-scope alerts and two state flows for DEVICE and
 * SCR_UNLOCKS values. All upstream work runs on Dispatchers.Default.
 */
public final class HomeViewModel2 extends ViewModel {
    public final AppLabelResolver backup;

    public final UsageAlert deviceCounter;

    public final SellaRelWriteDao deviceRepository;

    public final PagingFlow pagingFlow;

    public final GoalDao usageFilter;

    public final UsageEntryWriter dateFormatter;

    public final MissionWriter settings;

    public final SystemStatusSource notifier;

    public final UsageAlert scrUnlockCounter;

    public final ScreenService repository;

    public final UsageAlertQuery preferences;

    public final PeriodDataKey deviceUsage;

    public final SellaRelWriteDao appRepository;

    public final PeriodDataKey unlockUsage;

    public HomeViewModel2(UsageAlertQuery usageAlertQuery, UsageAlertQuery usageAlertQuery2, ScreenService screenService, MissionWriter missionWriter, UsageAlertQuery usageAlertQuery3, SellaRelWriteDao sellaRelWriteDao, SellaRelWriteDao sellaRelWriteDao2, GoalDao goalDao, UsageEntryWriter usageEntryWriter, SystemStatusSource systemStatusSource, AppLabelResolver appLabelResolver) {
        this.repository = screenService;
        this.settings = missionWriter;
        this.preferences = usageAlertQuery3;
        this.deviceRepository = sellaRelWriteDao;
        this.appRepository = sellaRelWriteDao2;
        this.usageFilter = goalDao;
        this.dateFormatter = usageEntryWriter;
        this.notifier = systemStatusSource;
        this.backup = appLabelResolver;
        // These two alerts seed deviceUsage and unlockUsage as their initial values, so
        // subscribers see them until the sources first emit.
        UsageAlert usageAlert = new UsageAlert(null, AlertScope.DEVICE, 90L, "device_usage_counter", false, Instant.now().toEpochMilli(), 64);
        this.deviceCounter = usageAlert;
        UsageAlert usageAlert2 = new UsageAlert(null, AlertScope.SCR_UNLOCKS, 50L, "SCR_UNLOCKS", false, Instant.now().toEpochMilli(), 64);
        this.scrUnlockCounter = usageAlert2;
        // Page size 8 with a prefetch distance of 62, so loading starts well before the end of the
        // loaded items.
        PagingConfig pagingConfig = new PagingConfig(8, 62);
        AlertScope alertScope = AlertScope.APP;
        DataSourceProvider dataSourceProvider = usageAlertQuery.holder;
        // getClass() acts as a null check. A missing provider or repository throws before the
        // pager is built.
        dataSourceProvider.getClass();
        UsageRepository usageRepository = (UsageRepository) dataSourceProvider.usageRepository;
        usageRepository.getClass();
        Pager pager = new Pager(pagingConfig, new ScreenActionRunner(usageRepository, alertScope, 4));
        Flow flowOnHashCode = FlowKt.flowOn(pager.getFlow(), Dispatchers.Default);
        HomeViewModel2 homeViewModel2 = this;
        // Every PagingData emission passes through PagingDataMapper, which is bound to this view
        // model.
        Flow createCountedFlow = FlowKt.mapLatest(FlowKt.flowOn(new BootFlowWrapper(flowOnHashCode, 10), Dispatchers.Default), new PagingDataMapper(homeViewModel2, null));
        SwitchSuspendLambda switchSuspendLambda = new SwitchSuspendLambda(3, null, 19);
        // cachedIn on the view model scope shares the paged data between collectors and ends when
        // the view model is cleared.
        this.pagingFlow = CachedPagingDataKt.cachedIn(FlowKt.flowOn(new RetryFlow(createCountedFlow, switchSuspendLambda, 0), Dispatchers.Default), ViewModelKt.getViewModelScope(homeViewModel2));
        Flow incrementCount = usageAlertQuery2.getScopedValue(AlertScope.DEVICE);
        CoroutineScope scope = ViewModelKt.getViewModelScope(homeViewModel2);
        // stateIn needs an initial value, and deviceCounter supplies it. The same pattern with
        // scrUnlockCounter follows for unlockUsage.
        this.deviceUsage = FlowKt.stateIn(FlowKt.flowOn(new FlowMapper2(incrementCount, 5), Dispatchers.Default), scope, SharingStrategy.defaultStrategy(), usageAlert);
        Flow incrementCount2 = usageAlertQuery2.getScopedValue(AlertScope.SCR_UNLOCKS);
        CoroutineScope scope2 = ViewModelKt.getViewModelScope(homeViewModel2);
        this.unlockUsage = FlowKt.stateIn(FlowKt.flowOn(new FlowMapper2(incrementCount2, 5), Dispatchers.Default), scope2, SharingStrategy.defaultStrategy(), usageAlert2);
        // Started last, once every field is assigned. It runs on Dispatchers.Default in the view
        // model scope and is cancelled with it.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(homeViewModel2), Dispatchers.Default, null, new DeviceSyncCoroutine(usageAlertQuery2, homeViewModel2, null), 2);
    }
}
