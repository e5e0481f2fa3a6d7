package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;

import java.time.ZonedDateTime;

import java.util.ArrayList;

import ka.StatisticsSelectionCompanion;



import org.jetbrains.annotations.NotNull;


import r9.StatisticsCategory;

import s9.ClockSource;
import s9.DateSource;
import s9.SummarySource;
import s9.TimeRepository;
import s9.TrackingRepository;
import s9.UsageLimitRepository;
import s9.UsageSource;

import t7.FlowTransforms;

import za.StatisticsCategories;
import za.StatisticsDetailCombine;
import za.StatisticsDetailFlatMap;
import za.StatisticsDetailStartup;
import za.StatisticsPeriod;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Detail statistics for the app named by the saved "packageName". Category, period, package and
 * app name are read from the SavedStateHandle. Every derived flow runs in viewModelScope, so it
 * stops when this ViewModel is cleared.
 */
@StabilityInferred
public final class StatisticsDetailViewModel extends ViewModel {
    public StatisticsDetailViewModel(@NotNull
                                     UsageSource dailyUsageSource, @NotNull
                                     UsageSource weeklyUsageSource, @NotNull
                                     UsageSource monthlyUsageSource, @NotNull
                                     UsageSource yearlyUsageSource, @NotNull
                                     TrackingRepository trackingRepository, @NotNull
                                     TrackingRepository lockRepository, @NotNull
                                     SummarySource usageSummarySource, @NotNull
                                     SummarySource appSource, @NotNull
                                     SummarySource categorySource, @NotNull
                                     DateSource periodSource, @NotNull
                                     DateSource dateSource, @NotNull
                                     TimeRepository settingsRepository, @NotNull
                                     UsageLimitRepository breakRepository, @NotNull
                                     ClockSource clockSource, @NotNull
                                     SavedStateHandle savedStateHandle) {
        super();

        // savedStateHandle is read for several keys below, so it is checked before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(savedStateHandle,"savedStateHandle");

        this.dailyUsageSource = dailyUsageSource;
        this.weeklyUsageSource = weeklyUsageSource;
        this.monthlyUsageSource = monthlyUsageSource;
        this.yearlyUsageSource = yearlyUsageSource;
        this.trackingRepository = trackingRepository;
        this.lockRepository = lockRepository;
        this.usageSummarySource = usageSummarySource;
        this.appSource = appSource;
        this.categorySource = categorySource;
        this.periodSource = periodSource;
        this.dateSource = dateSource;

        // A missing "category" entry falls back to StatisticsCategory.Usage. A missing "period"
        // entry likewise falls back to Daily.
        StatisticsCategory category = (StatisticsCategory)savedStateHandle.get("category");
        this.categoryState = StateFlowKt.MutableStateFlow((Object)(category != null ? category : StatisticsCategory.Usage));

        StatisticsPeriod period = (StatisticsPeriod)savedStateHandle.get("period");
        this.periodState = StateFlowKt.MutableStateFlow((Object)(period != null ? period : StatisticsPeriod.Daily));
        Flow selectionFlow = FlowKt.combine(this.categoryState, this.periodState, new FlowTransforms(14, null));
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Flow selectionOnIo = FlowKt.flowOn(selectionFlow, ioDispatcher);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        SharingStarted started = SharingStarted.Companion.getEagerly();
        // The seed selection is taken from the two holders' current values, period first and then
        // category, matching the defaults chosen just above.
        Object periodValue = this.periodState.getValue();
        Object categoryValue = this.categoryState.getValue();
        Pair selection = new Pair(periodValue, categoryValue);
        this.categoryFlow = FlowKt.stateIn(selectionOnIo, scope, started, StatisticsSelectionCompanion.from(selection));

        // ZonedDateTime.now() is taken once, at construction, as the starting value for the
        // settings stream before it is combined with the clock.
        this.summaryFlow = FlowKt.flowOn(FlowKt.combine(FlowKt.stateIn(FlowKt.flowOn(settingsRepository.observe(), ioDispatcher), ViewModelKt.getViewModelScope(this), started, ZonedDateTime.now()), clockSource.observe(), new FlowTransforms(13, null)), ioDispatcher);
        this.periodFlow = FlowKt.asStateFlow(this.categoryState);
        this.categoryStateFlow = FlowKt.asStateFlow(this.periodState);

        // Snapshot of every StatisticsPeriod entry, in declaration order.
        this.periods = (StatisticsPeriod[])StatisticsPeriod.ENTRIES.toArray(new StatisticsPeriod[0]);
        // All categories except screen unlocks.
        Iterable allCategories = StatisticsCategories.all;
        ArrayList filteredCategories = new ArrayList<>();

        for (Object element : allCategories) {
            // Only ScreenUnlock is dropped. Every other category keeps its order from
            // StatisticsCategories.all.
            if ((StatisticsCategory)element != StatisticsCategory.ScreenUnlock) {
                filteredCategories.add(element);
            }
        }

        this.categories = filteredCategories;
        // With no saved entries, the package name is empty and the app name is "UNKNOWN".
        this.packageNameState = savedStateHandle.getStateFlow("packageName", "");
        this.appNameState = savedStateHandle.getStateFlow("appName", "UNKNOWN");
        // The paging input combines summary, selection and package name. Each combined value goes
        // to StatisticsDetailFlatMap with index 0, and index 1 below serves initialState.
        Flow pagingSource = FlowKt.transformLatest(FlowKt.distinctUntilChanged(FlowKt.combine(this.summaryFlow, this.categoryFlow, this.packageNameState, new StatisticsDetailCombine(4, null))), new StatisticsDetailFlatMap(null, this, 0));
        // cachedIn keeps loaded pages in viewModelScope, so a new collector after a configuration
        // change reuses them instead of reloading.
        this.pagingData = CachedPagingDataKt.cachedIn(FlowKt.flowOn(pagingSource, ioDispatcher), ViewModelKt.getViewModelScope(this));
        this.timeFlow = FlowKt.flowOn(FlowKt.combine(breakRepository.observe(), this.packageNameState, new FlowTransforms(15, null)), ioDispatcher);
        this.initialState = FlowKt.stateIn(FlowKt.transformLatest(this.packageNameState, new StatisticsDetailFlatMap(null, this, 1)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);
        // Startup work is handed this ViewModel last, after every field it could read has been
        // assigned.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), ioDispatcher, CoroutineStart.DEFAULT, new StatisticsDetailStartup(this, null));
    }

    @NotNull
    public final UsageSource dailyUsageSource;


    @NotNull
    public final UsageSource weeklyUsageSource;


    @NotNull
    public final UsageSource monthlyUsageSource;


    @NotNull
    public final UsageSource yearlyUsageSource;


    @NotNull
    public final TrackingRepository trackingRepository;


    @NotNull
    public final TrackingRepository lockRepository;


    @NotNull
    public final SummarySource usageSummarySource;


    @NotNull
    public final SummarySource appSource;


    @NotNull
    public final SummarySource categorySource;


    @NotNull
    public final DateSource periodSource;


    @NotNull
    public final DateSource dateSource;


    @NotNull
    public final MutableStateFlow categoryState;

    @NotNull
    public final MutableStateFlow periodState;


    @NotNull
    public final StateFlow categoryFlow;

    @NotNull
    public final Flow summaryFlow;

    @NotNull
    public final StateFlow periodFlow;

    @NotNull
    public final StateFlow categoryStateFlow;

    @NotNull
    public final StatisticsPeriod[] periods;

    @NotNull
    public final ArrayList categories;

    @NotNull
    public final StateFlow packageNameState;

    @NotNull
    public final StateFlow appNameState;


    @NotNull
    public final Flow pagingData;

    @NotNull
    public final Flow timeFlow;

    @NotNull
    public final StateFlow initialState;
}
