/*
 * Derives mission, month, streak, count and completion state in the constructor. selectedDateFlow
 * comes from dataClock, not from the writable selectedDateState. dateRangeFlow pairs clockSource's
 * flow with selectedDateFlow, and it feeds both monthFlow and missionListFlow. missionListFlow in
 * turn feeds streakFlow, and completedFlow reads selectedDateFlow directly. countFlow depends only
 * on schedulerRepository.
 */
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
import flows.FlowPair;
import flows.MissionCompletionLoader;
import flows.MonthLoader;
import flows.ParameterChecks;
import flows.ScheduledBreakLoader;
import flows.StreakLoader;
import flows.BreakFlowMapper;

import j$.time.LocalDate;
import j$.time.YearMonth;
import j$.time.ZonedDateTime;

import le.p0_2;

import oe.c0;
import oe.g2_2;
import oe.h;
import oe.j_2;
import oe.p1_2;
import oe.w1_2;
import oe.y1_2;

import pe.o_2;

import re.c;

import transform.ResultCombiner;

@StabilityInferred(parameters = 0)
public final class MissionsViewModel extends ViewModel {
    public final MissionRepository missionRepository;
    public final p1_2 missionListFlow;
    public final p1_2 countFlow;
    public final p1_2 streakFlow;
    public final p1_2 completedFlow;
    public final p1_2 monthFlow;
    public final ServiceManager serviceManager;
    public final p1_2 dateRangeState;
    public final p1_2 selectedDateFlow;
    public final g2_2 selectedDateState;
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

        // The writable state starts from today's LocalDate, while selectedDateFlow below starts
        // from a ZonedDateTime; the two are separate holders.
        g2_2 state =  j_2.c(new DateHolder(LocalDate.now()));
        this.selectedDateState = state;

        c dispatcher = p0_2.b;
        // Comes from dataClock through DateLoader and the BY_DATE selector; nothing in the
        // constructor connects it to selectedDateState.
        h selectedFlow =  j_2.x(j_2.p(
                DistinctSelectors.BY_DATE, j_2.A(new DateLoader(2,null),dataClock.observe())
        ), dispatcher);

        y1_2 eagerly = w1_2.a;
        p1_2 selected = j_2.E(selectedFlow,ViewModelKt.getViewModelScope(this),eagerly,new DateHolder(ZonedDateTime.now()));
        this.selectedDateFlow= selected;

        h clockFlow = j_2.x(j_2.s(clockSource.observe()), dispatcher);
        // clockSource's flow passes BreakFlowMapper 26 and is then paired with selectedDateFlow
        // through ResultCombiner 6.
        FlowPair datePair = j_2.m(new BreakFlowMapper(clockFlow,26), selected,new ResultCombiner(6,null));
        // dateRangeFlow is shared by monthFlow, which applies BreakFlowMapper 27, and by
        // missionListFlow, which applies ScheduledBreakLoader 3 with missionDataSource.
        h dateRangeFlow =  j_2.x(j_2.o(
                j_2.A(new MissionCompletionLoader(2,null), datePair)
        ), dispatcher);
        // Although named for the date range, it is built over selectedDateState, not over
        // dateRangeFlow.
        this.dateRangeState= new p1_2(state);

        // The initial value is ParameterChecks.asList over a one-element array holding a
        // DateHolder of YearMonth.now(), taken at construction time.
        p1_2 selectedState =  j_2.E(
                j_2.x(new BreakFlowMapper(
                        dateRangeFlow, 27), dispatcher),
                ViewModelKt.getViewModelScope(this),
                eagerly,
                ParameterChecks.asList(
                        new DateHolder[]{new DateHolder(YearMonth.now())}
                )
        );
        this.monthFlow= selectedState;
        
        // Starts at null, so readers must handle null.
        p1_2 countFlow = j_2.E(
                j_2.x(new BreakFlowMapper(schedulerRepository.observe(),28), dispatcher),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                null
        );
        this.countFlow=countFlow;
        
        // Must be built before streakFlow, which reads missionFlow through BreakFlowMapper 25.
        p1_2 missionFlow = j_2.E(
                j_2.x(new BreakFlowMapper(
                        j_2.H(dateRangeFlow, new ScheduledBreakLoader(3,missionDataSource,null)),
                        29
                ), dispatcher),
                ViewModelKt.getViewModelScope(this),
                eagerly,
                ge.h.b
        );
        this.missionListFlow= missionFlow;
        
        // Runs MonthLoader and then ConflictMapper 13 over missionFlow, and starts at 0.
        p1_2 streakFlow = j_2.E(
                j_2.x(
                        j_2.s(
                                new c0(
                                        j_2.A(new MonthLoader(2,null),new BreakFlowMapper(missionFlow, 25)),
                                        new ConflictMapper(13,null)
                                )
                        ),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                0
        );
        this.streakFlow= streakFlow;
        
        // Reads selectedDateFlow through ScheduledBreakLoader 4 with this view model, where
        // missionListFlow uses index 3 with missionDataSource.
        o_2 completion = j_2.H(selected, new ScheduledBreakLoader(4,this,null));
        // The only holder in this constructor not passed through j_2.x with dispatcher; it starts
        // at Boolean.FALSE.
        p1_2 completedFlow = j_2.E(
                j_2.A(
                        new StreakLoader(2,null),
                        completion
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                Boolean.FALSE
        );
        this.completedFlow= completedFlow;
    }
}
