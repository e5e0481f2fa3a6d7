/*
 * Builds all of this view model's observable state in the constructor. First it stores the
 * injected sources in fields, then turns them into chains of flow operators, each bound to the
 * view model scope. Each published flow field starts from one of four sources: the one-second
 * ticker, the clock argument, lockDao.observe() or lockName's label flow. The clock-derived holder
 * lockTimer feeds five chains, so those chains all follow the same clock values. Two background
 * jobs are launched last, after every published field has been assigned.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import android.content.res.Resources;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.fenvarex.appdetox.qualitytime.R;

import config.LockConfig;

import core.DateHolder;
import core.FlowTransformer;
import core.NotificationGenerator;

import domain.AnalyticsTracker;
import domain.AppInfoRepository;
import domain.AppUsageRepository;
import domain.AppUsageSource;
import domain.BreakRepository;
import domain.FieldValidator;
import domain.FlowSource;
import domain.LockModeStore;
import domain.LockNameProvider;
import domain.LockPolicy;
import domain.LockRepository;
import domain.LockScheduleSource;
import domain.LockSettings;
import domain.SettingsRepository;

import eb.f1_2;

import flows.BreakFlowMapper;
import flows.CombineMapper;
import flows.ConflictMapper;
import flows.DistinctSelectors;
import flows.IntervalMapper;
import flows.LockAutoStarter;
import flows.LockAutoStopper;
import flows.LockCountMapper;
import flows.LockEnabledMapper;
import flows.LockFlowAction;
import flows.LockLabelMapper;
import flows.LockStatusMapper;
import flows.LockingStateMapper;
import flows.ScreenLockMapper;

import gd.x_2;

import j$.time.ZonedDateTime;

import le.p0_2;

import mode.LockMode;

import oe.c0;
import oe.h;
import oe.j_2;
import oe.o1_2;
import oe.p1_2;
import oe.p_2;
import oe.w1_2;
import oe.y1_2;

import pe.o_2;

import re.c;

import ticker.TickerHolder;

@StabilityInferred(parameters = 0)
public final class LockViewModel extends ViewModel {
    public final LockRepository lockRepository;
    public final LockSettings lockSettings;
    public final AppUsageSource appUsage;
    public final AppUsageSource appUsageFlow;
    public final LockScheduleSource lockScheduler;
    public final SettingsRepository lockTimeout;
    public final BreakRepository screenLock;
    public final LockModeStore lockMode;
    public final Resources resources;
    public final LockNameProvider lockName;
    public final LockPolicy lockPolicy;
    public final AppUsageRepository lockState;
    public final AnalyticsTracker lockDao;
    public final AppInfoRepository lockEvents;
    public final FieldValidator lockClock;
    public final LockScheduleSource lockSchedule;
    /**
     * Built from the one-second ticker, not from the clock argument; lockEndFlow is the only
     * published chain that reads it.
     */
    public final o1_2 lockStatus;
    /**
     * Built from constants only, so it does not depend on any injected source or setting.
     */
    public final LockConfig defaultLockConfig;
    public final p1_2 lockedFlow;
    public final p1_2 unlockedFlow;
    public final p1_2 canLockFlow;
    public final p1_2 lockCountFlow;
    public final p1_2 lockTimeFlow;
    public final p1_2 isLockingFlow;
    public final p1_2 isUnlockingFlow;
    public final p1_2 lockEndFlow;
    public final p1_2 lockLabelFlow;
    public final NotificationGenerator notificationGenerator;

    /**
     * Every argument except clock is kept in a field, and clock is read only once, to build
     * lockTimer. Fields are assigned before any operator receives this, so the injected
     * dependencies are already set when LockFlowAction, ScreenLockMapper and the other builders
     * given this are created.
     */
    public LockViewModel(
            final LockRepository lockRepository,
            final LockSettings lockSettings,
            final AppUsageSource appUsage,
            final AppUsageSource appUsageFlow,
            final LockScheduleSource lockScheduler,
            final SettingsRepository lockTimeout,
            final BreakRepository screenLock,
            final LockModeStore lockMode,
            final Resources resources,
            final LockNameProvider lockName,
            final LockPolicy lockPolicy,
            final AppUsageRepository lockState,
            final AnalyticsTracker lockDao,
            final AppInfoRepository lockEvents,
            final FieldValidator lockClock,
            final LockScheduleSource lockSchedule,
            final NotificationGenerator notificationGenerator,
            final FlowSource clock
    ){
        this.lockRepository= lockRepository;
        this.lockSettings= lockSettings;
        this.appUsage=appUsage;
        this.appUsageFlow=appUsageFlow;
        this.lockScheduler=lockScheduler;
        this.lockTimeout=lockTimeout;
        this.screenLock=screenLock;
        this.lockMode=lockMode;
        this.resources=resources;
        this.lockName=lockName;
        this.lockPolicy=lockPolicy;
        this.lockState=lockState;
        this.lockDao=lockDao;
        this.lockEvents=lockEvents;
        this.lockClock=lockClock;
        this.lockSchedule=lockSchedule;
        this.notificationGenerator = notificationGenerator;
        // One-second ticker shared in the view model scope
        h ticker=TickerHolder.ticker(1000L);
        y1_2 eagerly = w1_2.a;
        // Unlike the other holders, lockStatus gets the literal 0 as its last argument.
        // lockEndFlow reuses this holder instead of reading the ticker a second time.
        this.lockStatus= j_2.D(ticker,ViewModelKt.getViewModelScope(this),eagerly,0);
        // Created once per view model with a fixed key, the 30_000L value and the remaining flags
        // false or null. lockLabelFlow is given the same number, 30000L, as its initial value.
        this.defaultLockConfig = new LockConfig(
                null,
                "lock_screen_default",
                x_2.a,
                false,
                30_000L,
                false,
                false,
                false,
                false,
                null,
                null
        );
        // clock.observe() is called only here, so every chain built on lockTimer shares the result
        // of this one call.
        h clockTicks=clock.observe();
        c dispatcher = p0_2.b;
        // lockTimer's initial value is ZonedDateTime.now() taken at construction time. It feeds
        // timerEvents, lockedFlow, unlockedFlow, lockCountFlow and lockTimeFlow.
        p1_2 lockTimer=j_2.E(
                j_2.x(clockTicks,dispatcher),
                ViewModelKt.getViewModelScope(this),
                eagerly,
                ZonedDateTime.now()
        );
        
        // This chain uses LockFlowAction index 0. Indices 1 to 6 are each used once by later
        // chains, and every one of them is paired with this view model.
        o_2 timerEvents=j_2.H(
                lockTimer,
                new LockFlowAction(null, this, 0)
        );
        
        // lockingState is not published itself; its only reader is canLockFlow, where it is paired
        // with lockedFlow.
        f1_2 lockingState=j_2.s(j_2.x(
                new c0(
                        timerEvents,
                        new ConflictMapper(8,null)
                ),
                dispatcher
        ));
        
        // First of three separate lockDao.observe() calls; isLockingFlow and isUnlockingFlow each
        // make their own call rather than reusing deviceLock.
        h deviceLock = this.lockDao.observe();
        o_2 lockActive = j_2.A(
                new IntervalMapper(2,null),
                deviceLock
        );
        // The BY_LOCK selector is applied after IntervalMapper, so ScreenLockMapper below only
        // sees values that have passed both steps.
        h distinctLock = j_2.p(DistinctSelectors.BY_LOCK,lockActive);
        
        // lockHandler is not published. It reaches the rest of the view model only through
        // lockSettingsTransform and the second background job at the end.
        h lockHandler = j_2.x(
                j_2.H(
                        j_2.A(
                                new ScreenLockMapper(this,null),
                                distinctLock
                        ),
                        new LockFlowAction(null,this,1)
                ),
                dispatcher
        );
        
        // BreakFlowMapper 16 wraps lockTimer before LockFlowAction 2 runs. This field must be
        // assigned before canLockFlow, which reads it by name; the compiler rejects the reverse
        // order.
        this.lockedFlow=j_2.E(
                j_2.x(
                        j_2.H(
                                new BreakFlowMapper(
                                        lockTimer, 16
                                ),
                                new LockFlowAction(null,this,2)
                        ),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                0L
        );
        // LockFlowAction 3 is applied straight to lockTimer with no BreakFlowMapper step. Like
        // lockedFlow, it starts at 0L.
        this.unlockedFlow=j_2.E(
                j_2.x(
                        j_2.H(lockTimer, new LockFlowAction(null,this,3)),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                0L
        );
        
        // Starts at the Integer 1, unlike the 0L of the neighbouring holders. It pairs
        // lockingState with the already assigned lockedFlow through CombineMapper.
        this.canLockFlow=j_2.E(
                j_2.x(
                        j_2.m(lockingState, lockedFlow, new CombineMapper(0,null)),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                1
        );
        
        // Here BreakFlowMapper 17 wraps the output of LockFlowAction 4, the reverse of the order
        // used for lockedFlow.
        this.lockCountFlow=j_2.E(
                j_2.x(
                        new BreakFlowMapper(
                                j_2.H(lockTimer, new LockFlowAction(null,this,4)),
                                17
                        ),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                0L
        );
        
        // Nests two BreakFlowMapper steps: 18 runs before LockFlowAction 5 and 19 after it.
        this.lockTimeFlow=j_2.E(
                j_2.x(
                        new BreakFlowMapper(
                                j_2.H(
                                        new BreakFlowMapper(
                                                lockTimer, 18
                                        ),
                                        new LockFlowAction(null,this,5)
                                ),
                                19
                        ),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                0L
        );
        
        // isLockingFlow and isUnlockingFlow both start at Boolean.FALSE, and each takes a fresh
        // lockDao.observe(). Only isLockingFlow adds LockingStateMapper, which receives this.
        this.isLockingFlow=j_2.E(
                j_2.x(
                        j_2.A(
                                new LockingStateMapper(this,null),
                                j_2.A(
                                        new LockAutoStarter(2,null),
                                        this.lockDao.observe()
                                )
                        ),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                Boolean.FALSE
        );
        
        // Uses LockAutoStopper where isLockingFlow uses LockAutoStarter, and has no step that
        // receives this view model.
        this.isUnlockingFlow=j_2.E(
                j_2.x(
                        j_2.A(
                                new LockAutoStopper(2,null),
                                this.lockDao.observe()
                        ),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                Boolean.FALSE
        );
        
        // Reads lockStatus, so it follows the one-second ticker rather than the clock argument.
        // Its initial DateHolder wraps the construction time.
        this.lockEndFlow = j_2.E(
                j_2.x(
                        j_2.A(
                                new LockCountMapper(2,null),
                                new BreakFlowMapper(
                                        this.lockStatus, 20
                                )
                        ),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                new DateHolder(ZonedDateTime.now())
        );
        LockMode IMMEDIATE_LOCK =LockMode.IMMEDIATE_LOCK;
        // The fallback label is resolved from resources once, here. A later configuration change
        // does not alter the string already passed to labelFlow.
        String defaultLockName =this.resources.getString(R.string.lockscreen);
        f1_2 lockLabels = j_2.s(lockName.labelFlow(defaultLockName));
        // Label events go through BreakFlowMapper 21 and LockFlowAction 6. ConflictMapper 9 and
        // LockLabelMapper then follow before the result is published.
        o_2 labelEvents = j_2.H(new BreakFlowMapper(lockLabels,21), new LockFlowAction(null,this,6));
        this.lockLabelFlow=j_2.E(
                j_2.x(
                        j_2.s(
                                j_2.A(new LockLabelMapper(2,null), new c0(labelEvents, new ConflictMapper(9,null)))
                        ),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                30000L
        );
        
        // Starts the background work that follows the lock state
        ib.b_2.A(
                ViewModelKt.getViewModelScope(this),
                dispatcher,
                0,
                new LockStatusMapper(this, null),
                2
        );
        
        // LockEnabledMapper, which receives this, is applied to lockHandler. Its result then
        // passes ConflictMapper 7 on the dispatcher before the second job consumes it.
        FlowTransformer lockSettingsTransform = j_2.C(
                new LockEnabledMapper(this, null),
                lockHandler
        );
        h lockSettingsFlow =
                j_2.x(
                        new c0(
                                lockSettingsTransform,
                                new ConflictMapper(7,null)
                        ),
                        dispatcher
                );
        
        // This second job passes null where the first one passes dispatcher, and 3 instead of 2 as
        // its last argument. It wraps lockSettingsFlow in p_2, so lockHandler's chain is consumed
        // here and not through a published field.
        ib.b_2.A(
                ViewModelKt.getViewModelScope(this),
                null,
                0,
                new p_2(
                        lockSettingsFlow,
                        null
                ),
                3
        );
    }
}
