/*
 * Builds the state for the timeline screen. Settings time is joined with the clock, which is first
 * mapped by TimelineDayMapper, and the result passes through FlowFunctions.timelineFunction to
 * re-key a paged list cached in viewModelScope. Three WorkManager sources feed the work and
 * loading flags: the unique works "LoadInitialDataWorker" and "RestoreDataWorker", and
 * workManager.j(). isLoading joins the restore, limits and initial-data states. hasData,
 * showYesterdayState, restoreState and timelineState are exposed alongside them.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.work.impl.WorkManagerImpl;

import eb.f1_2;

import j$.time.ZonedDateTime;

import le.e0_2;
import le.p0_2;

import oe.c0;
import oe.h;
import oe.j_2;
import oe.o1_2;
import oe.p1_2;
import oe.w1_2;
import oe.y1_2;

import org.jetbrains.annotations.NotNull;

import pe.o_2;

import s9.ClockSource;
import s9.TimeRepository;
import s9.TimelineRepository;
import s9.UsageLimitRepository;
import s9.UsageRepository;

import t7.FlowTransforms;

import w9.WorkStateCombine;

import xa.ServiceManager;

import za.FlowFunctions;
import za.FlowHandlers;
import za.LoadInitialDataMapper;
import za.MappedFlow;
import za.ParameterChecks;
import za.RestoreDataMapper;
import za.TimelineDayMapper;
import za.TimelineFlatMap;
import za.TimelineLimitMapper;
import za.TimelineLoadingCombine;
import za.WorkTagMapper;
import za.n5_2;

@StabilityInferred
public final class TimelineViewModel extends ViewModel {
    public TimelineViewModel(@NotNull TimeRepository timeSource, @NotNull ClockSource clockSource, @NotNull SavedStateHandle savedStateHandle, @NotNull UsageLimitRepository breakRepository, @NotNull TimeRepository settingsSource, @NotNull WorkManagerImpl workManager, @NotNull TimeRepository settingsSource3, @NotNull UsageRepository usageRepository, @NotNull ServiceManager serviceManager, @NotNull TimelineRepository settingsRepository) {
        super();
        // Only savedStateHandle and serviceManager are checked; the other arguments are used as
        // passed.
        ParameterChecks.n(savedStateHandle, "savedStateHandle");
        ParameterChecks.n(serviceManager, "serviceManager");

        this.usageRepository = usageRepository;
        this.serviceManager = serviceManager;
        this.settingsRepository = settingsRepository;
        h timeFlow = timeSource.observe();
        re.c ioDispatcher = p0_2.b;
        h timeOnIo = j_2.x(timeFlow, ioDispatcher);
        // The clock is moved to ioDispatcher before j_2.s is applied.
        f1_2 clockFlow = j_2.s(j_2.x(clockSource.observe(), ioDispatcher));
        // Settings time and the mapped clock are joined by FlowTransforms(21), so a change in
        // either yields a new value.
        n5_2 dayFlow = j_2.m(timeOnIo, j_2.A(new TimelineDayMapper(2, null), clockFlow), new FlowTransforms(21, null));
        h pagingTrigger = j_2.x(j_2.p(FlowFunctions.timelineFunction, dayFlow), ioDispatcher);
        // Emits the WorkInfo list for the unique work with this name; WorkManager gives an empty
        // list when no such work exists.
        h initialDataWork = workManager.getWorkInfosForUniqueWorkFlow("LoadInitialDataWorker");
        o_2 initialDataSource = j_2.A(new LoadInitialDataMapper(2, null), initialDataWork);
        FlowHandlers initialDataHandler = new FlowHandlers(26, null);
        h initialDataOnIo = j_2.x(new c0(initialDataSource, initialDataHandler), ioDispatcher);
        e0_2 scope = ViewModelKt.getViewModelScope(this);
        y1_2 started = w1_2.a;
        Boolean initialFalse = Boolean.FALSE;
        // Starts as FALSE until the mapped work info arrives.
        p1_2 initialDataState = j_2.E(initialDataOnIo, scope, started, initialFalse);
        h limits = breakRepository.observe();
        // Unlike the other states, the limits flow is not moved to ioDispatcher before it becomes
        // a state.
        p1_2 limitsState = j_2.E(new MappedFlow(limits, 18), ViewModelKt.getViewModelScope(this), w1_2.a(), initialFalse);
        h restoreWork = workManager.getWorkInfosForUniqueWorkFlow("RestoreDataWorker");
        o_2 restoreSource = j_2.A(new RestoreDataMapper(2, null), restoreWork);
        FlowHandlers restoreHandler = new FlowHandlers(27, null);
        // restoreWorkState is read twice, here for workInfoState and again for isLoading.
        p1_2 restoreWorkState = j_2.E(j_2.x(new c0(restoreSource, restoreHandler), ioDispatcher), ViewModelKt.getViewModelScope(this), started, initialFalse);
        h taggedWork = workManager.j();
        // Joins the restore flag with work from workManager.j(), mapped by WorkTagMapper, through
        // WorkStateCombine(1).
        n5_2 workState = j_2.m(restoreWorkState, j_2.A(new WorkTagMapper(2, null), taggedWork), new WorkStateCombine(1, null));
        FlowHandlers workStateHandler = new FlowHandlers(28, null);
        this.workInfoState = j_2.E(j_2.x(new c0(workState, workStateHandler), ioDispatcher), ViewModelKt.getViewModelScope(this), started, initialFalse);
        // TimelineFlatMap receives this and turns each pagingTrigger value into the paged data.
        this.pagingData = CachedPagingDataKt.cachedIn(j_2.x(j_2.H(pagingTrigger, new TimelineFlatMap(6, this, null)), ioDispatcher), ViewModelKt.getViewModelScope(this));
        h limitsForData = breakRepository.observe();
        this.hasData = j_2.E(j_2.x(j_2.A(new TimelineLimitMapper(2, null), limitsForData), ioDispatcher), ViewModelKt.getViewModelScope(this), w1_2.a(), null);
        // Read under the "showYesterday" key, with FALSE passed as the other argument.
        this.showYesterdayState = savedStateHandle.c(initialFalse, "showYesterday");
        // Observes settingsSource3 but is seeded from settingsSource.current(), and it uses the
        // start mode w1_2.b.
        this.restoreState = j_2.E(settingsSource3.observe(), ViewModelKt.getViewModelScope(this), w1_2.b, settingsSource.current());
        // TimelineLoadingCombine(4) joins the restore, limits and initial-data states, so a change
        // in any of the three updates isLoading.
        this.isLoading = j_2.E(j_2.l(restoreWorkState, limitsState, initialDataState, new TimelineLoadingCombine(4, null)), ViewModelKt.getViewModelScope(this), w1_2.a(), initialFalse);
        // Reuses timeOnIo, the same source that feeds dayFlow, and starts at the construction
        // time.
        this.timelineState = j_2.E(timeOnIo, ViewModelKt.getViewModelScope(this), started, ZonedDateTime.now());
    }


    @NotNull
    public final UsageRepository usageRepository;


    @NotNull
    public final ServiceManager serviceManager;


    @NotNull
    public final TimelineRepository settingsRepository;

    @NotNull
    public final p1_2 workInfoState;

    @NotNull
    public final o1_2 pagingData;

    @NotNull
    public final p1_2 showYesterdayState;

    @NotNull
    public final p1_2 restoreState;

    @NotNull
    public final p1_2 isLoading;

    @NotNull
    public final p1_2 hasData;

    @NotNull
    public final p1_2 timelineState;
}
