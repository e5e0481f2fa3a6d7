package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import core.DateHolder;
import core.ServiceManager;

import domain.AnalyticsTracker;
import domain.ClockSource;
import domain.FlowSource;
import domain.MissionDataSource;
import domain.MissionRepository;
import domain.MissionStore;

import flows.ConflictMapper;
import flows.DateLoader;
import flows.DistinctSelectors;
import flows.MissionCompletionLoader;
import flows.MonthLoader;
import flows.ParameterChecks;
import flows.ScheduledBreakLoader;
import flows.StreakLoader;
import flows.BreakFlowMapper;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZonedDateTime;


import oe.c0;
import oe.j_2;



import transform.ResultCombiner;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Tracks a selected date and derives the mission, count, streak, month and completion flows from
 * it.
 */
@StabilityInferred(parameters = 0)
public final class MissionsViewModel extends ViewModel {
    public final MissionRepository missionRepository;
    public final StateFlow missionListFlow;
    public final StateFlow countFlow;
    public final StateFlow streakFlow;
    public final StateFlow completedFlow;
    public final StateFlow monthFlow;
    public final ServiceManager serviceManager;
    public final StateFlow dateRangeState;
    public final StateFlow selectedDateFlow;
    public final MutableStateFlow selectedDateState;
    public final MissionStore missionStore;
    
    public 
    MissionsViewModel(
            final ClockSource clockSource,
            final FlowSource dataClock,
            final AnalyticsTracker schedulerRepository,
            final MissionDataSource missionDataSource,
            final MissionRepository missionRepository,
            final ServiceManager serviceManager,
            final MissionStore missionStore
    ){
        this.missionRepository= missionRepository;
        this.serviceManager= serviceManager;
        this.missionStore= missionStore;

        // selectedDateState starts from LocalDate.now(), while selectedDateFlow starts from
        // ZonedDateTime.now(). The two are separate objects.
        MutableStateFlow state =  StateFlowKt.MutableStateFlow(new DateHolder(LocalDate.now()));
        this.selectedDateState = state;

        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // selectedDateFlow follows dataClock through DateLoader and DistinctSelectors.BY_DATE. It
        // does not follow selectedDateState.
        Flow selectedFlow =  FlowKt.flowOn(j_2.p(
                DistinctSelectors.BY_DATE, FlowKt.mapLatest(dataClock.observe(),new DateLoader(2,null))
        ), dispatcher);

        SharingStarted eagerly = SharingStarted.Companion.getEagerly();
        StateFlow selected = FlowKt.stateIn(selectedFlow,ViewModelKt.getViewModelScope(this),eagerly,new DateHolder(ZonedDateTime.now()));
        this.selectedDateFlow= selected;

        Flow clockFlow = FlowKt.flowOn(j_2.s(clockSource.observe()), dispatcher);
        // dateRangeFlow depends on both clockSource and the selected date.
        Flow datePair = FlowKt.combine(new BreakFlowMapper(clockFlow,26), selected,new ResultCombiner(6,null));
        Flow dateRangeFlow =  FlowKt.flowOn(FlowKt.distinctUntilChanged(
                FlowKt.mapLatest(datePair, new MissionCompletionLoader(2,null))
        ), dispatcher);
        // dateRangeState is built over selectedDateState's object, not over dateRangeFlow.
        this.dateRangeState= FlowKt.asStateFlow(state);

        // The last argument is a one-element list holding the current YearMonth, read once at
        // construction.
        StateFlow selectedState =  FlowKt.stateIn(
                FlowKt.flowOn(new BreakFlowMapper(
                        dateRangeFlow, 27), dispatcher),
                ViewModelKt.getViewModelScope(this),
                eagerly,
                ParameterChecks.asList(
                        new DateHolder[]{new DateHolder(YearMonth.now())}
                )
        );
        this.monthFlow= selectedState;
        
        StateFlow countFlow = FlowKt.stateIn(
                FlowKt.flowOn(new BreakFlowMapper(schedulerRepository.observe(),28), dispatcher),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                null
        );
        this.countFlow=countFlow;
        
        // missionFlow must be built before streakFlow, because streakFlow reads it.
        StateFlow missionFlow = FlowKt.stateIn(
                FlowKt.flowOn(new BreakFlowMapper(
                        FlowKt.transformLatest(dateRangeFlow, new ScheduledBreakLoader(3,missionDataSource,null)),
                        29
                ), dispatcher),
                ViewModelKt.getViewModelScope(this),
                eagerly,
                ge.h.b
        );
        this.missionListFlow= missionFlow;
        
        StateFlow streakFlow = FlowKt.stateIn(
                FlowKt.flowOn(
                        j_2.s(
                                new c0(
                                        FlowKt.mapLatest(new BreakFlowMapper(missionFlow, 25),new MonthLoader(2,null)),
                                        new ConflictMapper(13,null)
                                )
                        ),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                0
        );
        this.streakFlow= streakFlow;
        
        // This ScheduledBreakLoader receives this. Unlike the other flows, completedFlow is not
        // passed through dispatcher.
        Flow completion = FlowKt.transformLatest(selected, new ScheduledBreakLoader(4,this,null));
        StateFlow completedFlow = FlowKt.stateIn(
                FlowKt.mapLatest(
                        completion,
                        new StreakLoader(2,null)
                ),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                Boolean.FALSE
        );
        this.completedFlow= completedFlow;
    }
}
