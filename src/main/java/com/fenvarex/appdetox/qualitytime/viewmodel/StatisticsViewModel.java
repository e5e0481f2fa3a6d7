/*
 * Builds the state for the main statistics screen. Category and period start at Usage and Daily in
 * holders that do not come from saved state. Their selection feeds two paged lists: pagingData is
 * keyed by a day flow derived from settings time and the clock, and timelinePagingData is keyed by
 * timeStateHolder. Each list is built through StatisticsFlatMap (selector 0 or 1, both receiving
 * this), wrapped in c0 with its own FlowHandlers, moved to the IO dispatcher and cached in
 * viewModelScope. initialState is derived separately from the usage-limit repository.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;

import fe.b_2;

import j$.time.ZonedDateTime;

import ka.StatisticsSelectionCompanion;

import le.e0_2;
import le.p0_2;

import oe.c0;
import oe.g2_2;
import oe.h;
import oe.j_2;
import oe.o1_2;
import oe.p1_2;
import oe.w1_2;
import oe.y1_2;

import org.jetbrains.annotations.NotNull;

import pe.o_2;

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
import za.n5_2;

@StabilityInferred
public final class StatisticsViewModel extends ViewModel {
    public StatisticsViewModel(@NotNull UsageSource dailyUsageSource, @NotNull UsageSource weeklyUsageSource, @NotNull UsageSource monthlyUsageSource, @NotNull CategorySource categorySource, @NotNull CategorySource periodSource, @NotNull UsageSource appSource, @NotNull UsageSource yearlyUsageSource, @NotNull UsageSource summarySource, @NotNull CategorySource categoryState, @NotNull CategorySource periodState, @NotNull UsageStatsRepository usageSource, @NotNull StatisticsSource statisticsSource, @NotNull UsageRepository serviceSource, @NotNull ServiceManager serviceManager, @NotNull UsageLimitRepository breakRepository, @NotNull TimeRepository settingsRepository, @NotNull ClockSource clockSource) {
        super();
        // Only serviceManager is checked here; the other arguments are stored as passed.
        ParameterChecks.n(serviceManager, "serviceManager");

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
        // The category starts at Usage and the period at Daily each time this ViewModel is
        // created, because neither is read from saved state.
        this.categoryStateHolder = j_2.c(StatisticsCategory.Usage);
        this.periodStateHolder = j_2.c(StatisticsPeriod.Daily);
        n5_2 selectionFlow = j_2.m(this.categoryStateHolder, this.periodStateHolder, new FlowTransforms(17, null));
        // Unlike the detail screen, the selection also passes through StatisticsTransform(2)
        // before it is moved to ioDispatcher.
        FlowTransformer selectionTransform = j_2.C(new StatisticsTransform(2, null), selectionFlow);
        re.c ioDispatcher = p0_2.b;
        h selectionOnIo = j_2.x(selectionTransform, ioDispatcher);
        e0_2 scope = ViewModelKt.getViewModelScope(this);
        y1_2 started = w1_2.a;
        Object periodValue = this.periodStateHolder.getValue();
        Object categoryValue = this.categoryStateHolder.getValue();
        // The pair holds period first and category second, and it seeds selectionState before the
        // first upstream emission.
        fd.h selection = new fd.h(periodValue, categoryValue);
        p1_2 selectionState = j_2.E(selectionOnIo, scope, started, StatisticsSelectionCompanion.from(selection));
        // The settings time is seeded with ZonedDateTime.now() and then joined with the clock
        // through FlowTransforms(16).
        n5_2 timeWithClock = j_2.m(j_2.E(j_2.x(settingsRepository.observe(), ioDispatcher), ViewModelKt.getViewModelScope(this), started, ZonedDateTime.now()), clockSource.observe(), new FlowTransforms(16, null));
        // Passes the joined time through FlowFunctions.statisticsFunction; the result is what
        // re-keys pagingData.
        h dayFlow = j_2.x(j_2.p(FlowFunctions.statisticsFunction, timeWithClock), ioDispatcher);
        // Holds the construction time; nothing in this class changes it, so timelinePagingData is
        // re-keyed only by selection changes.
        this.timeStateHolder = j_2.c(ZonedDateTime.now());
        this.categoryFlow = new p1_2(this.categoryStateHolder);
        this.periodFlow = new p1_2(this.periodStateHolder);
        // packageNameState is built from StatisticsPeriod.ENTRIES, and appNameState from
        // StatisticsOptions.all.
        this.packageNameState = ParameterChecks.c0(StatisticsPeriod.ENTRIES);
        this.appNameState = ParameterChecks.c0(StatisticsOptions.all);
        // Each new pair of day and selection, joined by FlowTransforms(18), goes through j_2.o and
        // then StatisticsFlatMap selector 0.
        o_2 pagingSource = j_2.H(j_2.o(j_2.m(dayFlow, selectionState, new FlowTransforms(18, null))), new StatisticsFlatMap(null, this, 0));
        FlowHandlers pagingHandler = new FlowHandlers(17, null);
        // FlowHandlers(17) wraps the source in c0 before it is moved to IO; cachedIn then shares
        // the pages within viewModelScope.
        this.pagingData = CachedPagingDataKt.cachedIn(j_2.x(new c0(pagingSource, pagingHandler), ioDispatcher), ViewModelKt.getViewModelScope(this));
        // Pairs timeStateHolder with the selection instead of dayFlow, and uses StatisticsFlatMap
        // selector 1.
        o_2 timelineSource = j_2.H(j_2.m(this.timeStateHolder, selectionState, new FlowTransforms(19, null)), new StatisticsFlatMap(null, this, 1));
        FlowHandlers timelineHandler = new FlowHandlers(18, null);
        this.timelinePagingData = CachedPagingDataKt.cachedIn(j_2.x(new c0(timelineSource, timelineHandler), ioDispatcher), ViewModelKt.getViewModelScope(this));
        h limits = breakRepository.observe();
        // Derived from break limits through MappedFlow selector 10; it starts at null.
        this.initialState = j_2.E(j_2.x(new MappedFlow(limits, 10), ioDispatcher), ViewModelKt.getViewModelScope(this), w1_2.a(), null);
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
    public final g2_2 categoryStateHolder;

    @NotNull
    public final g2_2 periodStateHolder;

    @NotNull
    public final g2_2 timeStateHolder;

    @NotNull
    public final p1_2 categoryFlow;

    @NotNull
    public final p1_2 periodFlow;

    @NotNull
    public final b_2 packageNameState;

    @NotNull
    public final b_2 appNameState;


    @NotNull
    public final o1_2 pagingData;

    @NotNull
    public final o1_2 timelinePagingData;

    @NotNull
    public final p1_2 initialState;
}
