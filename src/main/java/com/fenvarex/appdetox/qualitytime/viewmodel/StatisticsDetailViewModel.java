/*
 * Builds the state for a statistics detail screen about one app. Category, period, package name
 * and app name come from the SavedStateHandle; a missing category or period falls back to Usage or
 * Daily. The selection (category and period) and a summary time built from settings and the clock
 * are joined with the package name to drive a paged list, which is cached in viewModelScope. Break
 * limits and the package name give timeFlow, and the package name alone gives initialState. Later
 * chains read fields assigned earlier, and the startup task launched last receives this, so the
 * constructor order must be kept.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;

import j$.time.ZonedDateTime;

import java.util.ArrayList;

import ka.StatisticsSelectionCompanion;

import le.e0_2;
import le.p0_2;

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

import s9.ClockSource;
import s9.DateSource;
import s9.SummarySource;
import s9.TimeRepository;
import s9.TrackingRepository;
import s9.UsageLimitRepository;
import s9.UsageSource;

import t7.FlowTransforms;

import za.ParameterChecks;
import za.StatisticsCategories;
import za.StatisticsDetailCombine;
import za.StatisticsDetailFlatMap;
import za.StatisticsDetailStartup;
import za.StatisticsPeriod;
import za.n5_2;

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

        // Only savedStateHandle is checked here, because the lines below read from it before any
        // other field depends on it.
        ParameterChecks.n(savedStateHandle,"savedStateHandle");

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

        // A missing "category" entry comes back as null and falls back to
        // StatisticsCategory.Usage; a stored value of another type would fail this cast with
        // ClassCastException.
        StatisticsCategory category = (StatisticsCategory)savedStateHandle.b("category");
        this.categoryState = j_2.c((Object)(category != null ? category : StatisticsCategory.Usage));

        // Same rule as for category: a null "period" entry becomes StatisticsPeriod.Daily.
        StatisticsPeriod period = (StatisticsPeriod)savedStateHandle.b("period");
        this.periodState = j_2.c((Object)(period != null ? period : StatisticsPeriod.Daily));
        n5_2 selectionFlow = j_2.m(this.categoryState, this.periodState, new FlowTransforms(14, null));
        re.c ioDispatcher = p0_2.b;
        h selectionOnIo = j_2.x(selectionFlow, ioDispatcher);
        e0_2 scope = ViewModelKt.getViewModelScope(this);
        y1_2 started = w1_2.a;
        Object periodValue = this.periodState.getValue();
        Object categoryValue = this.categoryState.getValue();
        // The pair is built period first, category second, from the values just stored, so
        // categoryFlow has a starting selection before selectionOnIo emits anything.
        fd.h selection = new fd.h(periodValue, categoryValue);
        // Seeded from the saved selection and given viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        this.categoryFlow = j_2.E(selectionOnIo, scope, started, StatisticsSelectionCompanion.from(selection));

        // The settings time is moved to ioDispatcher and seeded with ZonedDateTime.now(), then
        // joined with the clock through FlowTransforms(13), and the joined result is moved to
        // ioDispatcher again.
        this.summaryFlow = j_2.x(j_2.m(j_2.E(j_2.x(settingsRepository.observe(), ioDispatcher), ViewModelKt.getViewModelScope(this), started, ZonedDateTime.now()), clockSource.observe(), new FlowTransforms(13, null)), ioDispatcher);
        this.periodFlow = new p1_2(this.periodState);
        this.categoryStateFlow = new p1_2(this.categoryState);

        // toArray with a zero-length array returns a separate array, so editing periods does not
        // change StatisticsPeriod.ENTRIES.
        this.periods = (StatisticsPeriod[])StatisticsPeriod.ENTRIES.toArray(new StatisticsPeriod[0]);
        // All categories except screen unlocks.
        Iterable allCategories = StatisticsCategories.all;
        ArrayList filteredCategories = new ArrayList<>();

        for (Object element : allCategories) {
            if ((StatisticsCategory)element != StatisticsCategory.ScreenUnlock) {
                filteredCategories.add(element);
            }
        }

        // categories keeps the order of StatisticsCategories.all, with only the ScreenUnlock
        // entries left out.
        this.categories = filteredCategories;
        // Read under the "packageName" key with "" passed as the other argument; appName below
        // uses "UNKNOWN" in the same way.
        this.packageNameState = savedStateHandle.c("", "packageName");
        this.appNameState = savedStateHandle.c("UNKNOWN", "appName");
        // StatisticsDetailCombine(4) joins summaryFlow, categoryFlow and packageNameState, so a
        // change to any of the three yields a new value. Each value then goes through
        // StatisticsDetailFlatMap with selector 0, which receives this.
        o_2 pagingSource = j_2.H(j_2.o(j_2.l(this.summaryFlow, this.categoryFlow, this.packageNameState, new StatisticsDetailCombine(4, null))), new StatisticsDetailFlatMap(null, this, 0));
        // cachedIn keeps the loaded pages in viewModelScope, so a new collector, for example after
        // a configuration change, gets the cached pages instead of starting a fresh load.
        this.pagingData = CachedPagingDataKt.cachedIn(j_2.x(pagingSource, ioDispatcher), ViewModelKt.getViewModelScope(this));
        // Joins break-limit updates with the current package name through FlowTransforms(15).
        this.timeFlow = j_2.x(j_2.m(breakRepository.observe(), this.packageNameState, new FlowTransforms(15, null)), ioDispatcher);
        // Uses the same StatisticsDetailFlatMap class as pagingData, with selector 1 and only the
        // package name as input; it starts at null.
        this.initialState = j_2.E(j_2.H(this.packageNameState, new StatisticsDetailFlatMap(null, this, 1)), ViewModelKt.getViewModelScope(this), w1_2.a(), null);
        // Launched on ioDispatcher as the last step, so StatisticsDetailStartup, which receives
        // this, runs only after every field has been assigned.
        ib.b_2.A(ViewModelKt.getViewModelScope(this), ioDispatcher, 0, new StatisticsDetailStartup(this, null), 2);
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
    public final g2_2 categoryState;

    @NotNull
    public final g2_2 periodState;


    @NotNull
    public final p1_2 categoryFlow;

    @NotNull
    public final h summaryFlow;

    @NotNull
    public final p1_2 periodFlow;

    @NotNull
    public final p1_2 categoryStateFlow;

    @NotNull
    public final StatisticsPeriod[] periods;

    @NotNull
    public final ArrayList categories;

    @NotNull
    public final p1_2 packageNameState;

    @NotNull
    public final p1_2 appNameState;


    @NotNull
    public final o1_2 pagingData;

    @NotNull
    public final h timeFlow;

    @NotNull
    public final p1_2 initialState;
}
