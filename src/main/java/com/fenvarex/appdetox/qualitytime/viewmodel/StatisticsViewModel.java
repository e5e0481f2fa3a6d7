package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;

import fe.b_2;

import java.time.ZonedDateTime;

import ka.StatisticsSelectionCompanion;


import oe.c0;
import oe.j_2;

import org.jetbrains.annotations.NotNull;


import r9.StatisticsCategory;

import s9.CategorySource;
import s9.ClockSource;
import s9.StatisticsSource;
import s9.TimeRepository;
import s9.UsageLimitRepository;
import s9.UsageRepository;
import s9.UsageSource;
import s9.UsageStatsRepository;

import t7.FlowTransforms;

import xa.FlowTransformer;
import xa.ServiceManager;

import za.FlowFunctions;
import za.FlowHandlers;
import za.MappedFlow;
import za.ParameterChecks;
import za.StatisticsFlatMap;
import za.StatisticsOptions;
import za.StatisticsPeriod;
import za.StatisticsTransform;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Overview statistics. Category and period always start at Usage and Daily and are not read from
 * saved state, so each new instance resets the selection.
 */
@StabilityInferred
public final class StatisticsViewModel extends ViewModel {
    public StatisticsViewModel(@NotNull UsageSource dailyUsageSource, @NotNull UsageSource weeklyUsageSource, @NotNull UsageSource monthlyUsageSource, @NotNull CategorySource categorySource, @NotNull CategorySource periodSource, @NotNull UsageSource appSource, @NotNull UsageSource yearlyUsageSource, @NotNull UsageSource summarySource, @NotNull CategorySource categoryState, @NotNull CategorySource periodState, @NotNull UsageStatsRepository usageSource, @NotNull StatisticsSource statisticsSource, @NotNull UsageRepository serviceSource, @NotNull ServiceManager serviceManager, @NotNull UsageLimitRepository breakRepository, @NotNull TimeRepository settingsRepository, @NotNull ClockSource clockSource) {
        super();
        // serviceManager is checked before any field is assigned.
        Intrinsics.checkNotNullParameter(serviceManager, "serviceManager");

        this.dailyUsageSource = dailyUsageSource;
        this.weeklyUsageSource = weeklyUsageSource;
        this.monthlyUsageSource = monthlyUsageSource;
        this.categorySource = categorySource;
        this.periodSource = periodSource;
        this.appSource = appSource;
        this.yearlyUsageSource = yearlyUsageSource;
        this.summarySource = summarySource;
        this.categoryState = categoryState;
        this.periodState = periodState;
        this.usageSource = usageSource;
        this.statisticsSource = statisticsSource;
        this.serviceSource = serviceSource;
        this.serviceManager = serviceManager;
        this.categoryStateHolder = StateFlowKt.MutableStateFlow(StatisticsCategory.Usage);
        this.periodStateHolder = StateFlowKt.MutableStateFlow(StatisticsPeriod.Daily);
        // The combined selection passes through StatisticsTransform before it is moved to the
        // dispatcher and held.
        Flow selectionFlow = FlowKt.combine(this.categoryStateHolder, this.periodStateHolder, new FlowTransforms(17, null));
        FlowTransformer selectionTransform = j_2.C(new StatisticsTransform(2, null), selectionFlow);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Flow selectionOnIo = FlowKt.flowOn(selectionTransform, ioDispatcher);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        SharingStarted started = SharingStarted.Companion.getEagerly();
        Object periodValue = this.periodStateHolder.getValue();
        Object categoryValue = this.categoryStateHolder.getValue();
        // The seed pairs the current period with the current category, in the same order used by
        // the detail screen.
        Pair selection = new Pair(periodValue, categoryValue);
        StateFlow selectionState = FlowKt.stateIn(selectionOnIo, scope, started, StatisticsSelectionCompanion.from(selection));
        // The settings stream is seeded with the construction time, then combined with the clock.
        Flow timeWithClock = FlowKt.combine(FlowKt.stateIn(FlowKt.flowOn(settingsRepository.observe(), ioDispatcher), ViewModelKt.getViewModelScope(this), started, ZonedDateTime.now()), clockSource.observe(), new FlowTransforms(16, null));
        Flow dayFlow = FlowKt.flowOn(j_2.p(FlowFunctions.statisticsFunction, timeWithClock), ioDispatcher);
        // The timeline paging below is keyed on timeStateHolder, which starts at construction
        // time. The main list is keyed on dayFlow instead.
        this.timeStateHolder = StateFlowKt.MutableStateFlow(ZonedDateTime.now());
        this.categoryFlow = FlowKt.asStateFlow(this.categoryStateHolder);
        this.periodFlow = FlowKt.asStateFlow(this.periodStateHolder);
        // Built from StatisticsPeriod.ENTRIES and StatisticsOptions.all, not from any saved
        // package or app name.
        this.packageNameState = ParameterChecks.c0(StatisticsPeriod.ENTRIES);
        this.appNameState = ParameterChecks.c0(StatisticsOptions.all);
        // Day and selection feed the main list. StatisticsFlatMap with index 0 builds that list,
        // and index 1 builds the timeline.
        Flow pagingSource = FlowKt.transformLatest(FlowKt.distinctUntilChanged(FlowKt.combine(dayFlow, selectionState, new FlowTransforms(18, null))), new StatisticsFlatMap(null, this, 0));
        FlowHandlers pagingHandler = new FlowHandlers(17, null);
        // Each paging stream gets its own handler and its own cachedIn, so the two lists cache
        // pages independently in viewModelScope.
        this.pagingData = CachedPagingDataKt.cachedIn(FlowKt.flowOn(new c0(pagingSource, pagingHandler), ioDispatcher), ViewModelKt.getViewModelScope(this));
        Flow timelineSource = FlowKt.transformLatest(FlowKt.combine(this.timeStateHolder, selectionState, new FlowTransforms(19, null)), new StatisticsFlatMap(null, this, 1));
        FlowHandlers timelineHandler = new FlowHandlers(18, null);
        this.timelinePagingData = CachedPagingDataKt.cachedIn(FlowKt.flowOn(new c0(timelineSource, timelineHandler), ioDispatcher), ViewModelKt.getViewModelScope(this));
        Flow limits = breakRepository.observe();
        // initialState starts as null until the mapped limits stream produces a value.
        this.initialState = FlowKt.stateIn(FlowKt.flowOn(new MappedFlow(limits, 10), ioDispatcher), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);
    }

    @NotNull
    public final UsageSource dailyUsageSource;


    @NotNull
    public final UsageSource weeklyUsageSource;


    @NotNull
    public final UsageSource monthlyUsageSource;


    @NotNull
    public final CategorySource categorySource;


    @NotNull
    public final CategorySource periodSource;


    @NotNull
    public final UsageSource appSource;


    @NotNull
    public final UsageSource yearlyUsageSource;


    @NotNull
    public final UsageSource summarySource;


    @NotNull
    public final CategorySource categoryState;


    @NotNull
    public final CategorySource periodState;


    @NotNull
    public final UsageStatsRepository usageSource;


    @NotNull
    public final StatisticsSource statisticsSource;


    @NotNull
    public final UsageRepository serviceSource;


    @NotNull
    public final ServiceManager serviceManager;


    @NotNull
    public final MutableStateFlow categoryStateHolder;

    @NotNull
    public final MutableStateFlow periodStateHolder;

    @NotNull
    public final MutableStateFlow timeStateHolder;

    @NotNull
    public final StateFlow categoryFlow;

    @NotNull
    public final StateFlow periodFlow;

    @NotNull
    public final b_2 packageNameState;

    @NotNull
    public final b_2 appNameState;


    @NotNull
    public final Flow pagingData;

    @NotNull
    public final Flow timelinePagingData;

    @NotNull
    public final StateFlow initialState;
}
