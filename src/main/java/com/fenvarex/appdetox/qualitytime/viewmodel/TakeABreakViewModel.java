/*
 * Gathers the state for a take-a-break and lock screen. A settings-driven profile flow,
 * sellaRelFlow, starts at defaultSellaRel. It feeds three Boolean states through MappedFlow
 * selectors 14, 15 and 16 with FlowHandlers 24, 20 and 21, and each of them starts at FALSE. Two
 * Room queries give live counts that CoroutinesRoom.createFlow reruns whenever their table
 * changes; both start at 0L. hasBreak comes from TakeABreakFlowBody, which receives this.
 * breakEnabled and breakCount come from the usage-limit and schedule repositories, and breakState
 * is built around lockStateHolder, which starts at EmptyDays and is not written in this class.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import android.content.res.Resources;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import c6.LockConverters;

import com.fenvarex.appdetox.qualitytime.data.database.QualityTimeDatabase;

import e9.DatabaseAccess;

import gd.x_2;

import java.util.TreeMap;

import le.e0_2;
import le.p0_2;

import oe.c0;
import oe.d2_2;
import oe.g2_2;
import oe.h;
import oe.j_2;
import oe.l_2;
import oe.p1_2;
import oe.w1_2;

import org.jetbrains.annotations.NotNull;

import q9.SellaRel;

import r9.LockMode;

import s9.AppUsageRepository;
import s9.BreakRepository;
import s9.LockRepository;
import s9.NotificationRepository;
import s9.ProfileRepository;
import s9.ScheduleRepository;
import s9.SettingsRepository;
import s9.UsageLimitRepository;
import s9.UsageRepository;

import t7.ViewModelFlow;

import w3.DaoQueryCallable;

import xa.EmptyDays;
import xa.ServiceManager;

import z8.MutedNotificationDaoImpl;
import z8.SelfLockCountCallable;
import z8.SelfLockDaoImpl;

import za.FlowHandlers;
import za.MappedFlow;
import za.ParameterChecks;
import za.TakeABreakFlowBody;

@StabilityInferred
public final class TakeABreakViewModel extends ViewModel {
    public TakeABreakViewModel(@NotNull AppUsageRepository appUsageRepository, @NotNull Resources resources, @NotNull LockRepository lockRepository, @NotNull SettingsRepository settingsRepository, @NotNull BreakRepository blockRepository, @NotNull ProfileRepository profileRepository, @NotNull UsageRepository usageRepository, @NotNull ServiceManager serviceManager, @NotNull ScheduleRepository scheduleRepository, @NotNull NotificationRepository onceRepository, @NotNull ProfileRepository profileSource, @NotNull UsageLimitRepository usageLimitRepository) {
        super();
        // Only serviceManager is checked here; the other arguments are taken as given.
        ParameterChecks.n(serviceManager, "serviceManager");

        this.appUsageRepository = appUsageRepository;
        this.resources = resources;
        this.lockRepository = lockRepository;
        this.settingsRepository = settingsRepository;
        // breakRepository holds the blockRepository argument.
        this.breakRepository = blockRepository;
        // The scheduleRepository field holds the profileRepository argument, while the
        // scheduleRepository argument is used only for breakCount at the end.
        this.scheduleRepository = profileRepository;
        this.usageRepository = usageRepository;
        this.serviceManager = serviceManager;
        // The fallback profile "v3_global_default_lock_profile" is the starting value of
        // sellaRelFlow. lockState, isLockEnabled and hasScheduledLocks therefore read it until
        // settings emit.
        this.defaultSellaRel = new SellaRel(null, "v3_global_default_lock_profile", x_2.a, false, 30000L, false, false, false, false, null, null);
        this.lockStateHolder = j_2.c(EmptyDays.INSTANCE);
        h lockProfiles = settingsRepository.observe();
        ViewModelFlow profileFlow = new ViewModelFlow(lockProfiles, this, 12);
        FlowHandlers profileHandler = new FlowHandlers(19, null);
        c0 handledProfiles = new c0(profileFlow, profileHandler);
        re.c ioDispatcher = p0_2.b;
        // Settings values go through ViewModelFlow (selector 12, given this) and FlowHandlers(19)
        // before reaching this shared flow, which the three states below all map from.
        p1_2 sellaRelFlow = j_2.E(j_2.x(handledProfiles, ioDispatcher), ViewModelKt.getViewModelScope(this), w1_2.a(), this.defaultSellaRel);
        MappedFlow lockStateSource = new MappedFlow(sellaRelFlow, 14);
        FlowHandlers lockStateHandler = new FlowHandlers(24, null);
        h lockStateOnIo = j_2.x(new c0(lockStateSource, lockStateHandler), ioDispatcher);
        e0_2 scope = ViewModelKt.getViewModelScope(this);
        d2_2 started = w1_2.a();
        // The same FALSE instance is the starting value for lockState, isLockEnabled and
        // hasScheduledLocks.
        Boolean initialFalse = Boolean.FALSE;
        this.lockState = j_2.E(lockStateOnIo, scope, started, initialFalse);
        MappedFlow lockEnabledSource = new MappedFlow(sellaRelFlow, 15);
        FlowHandlers lockEnabledHandler = new FlowHandlers(20, null);
        this.isLockEnabled = j_2.E(j_2.x(new c0(lockEnabledSource, lockEnabledHandler), ioDispatcher), ViewModelKt.getViewModelScope(this), w1_2.a(), initialFalse);
        MappedFlow scheduledLocksSource = new MappedFlow(sellaRelFlow, 16);
        FlowHandlers scheduledLocksHandler = new FlowHandlers(21, null);
        this.hasScheduledLocks = j_2.E(j_2.x(new c0(scheduledLocksSource, scheduledLocksHandler), ioDispatcher), ViewModelKt.getViewModelScope(this), w1_2.a(), initialFalse);
        TakeABreakFlowBody breakFlowBody = new TakeABreakFlowBody(this, null);
        l_2 breakFlow = new l_2(breakFlowBody);
        FlowHandlers breakHandler = new FlowHandlers(23, null);
        // hasBreak starts at null, unlike the three Boolean states, so a reader can tell "not
        // loaded yet" from false.
        this.hasBreak = j_2.E(j_2.x(new c0(breakFlow, breakHandler), ioDispatcher), ViewModelKt.getViewModelScope(this), w1_2.a(), null);
        this.breakState = new p1_2(this.lockStateHolder);

        // Live count of unread muted notifications.
        MutedNotificationDaoImpl mutedNotificationDao = (MutedNotificationDaoImpl) ((QualityTimeDatabase) ((l7.t_2) onceRepository.databaseAccess.provider).a).mutedNotificationDao();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // The first argument, 0, matches the query, which has no ? placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.Companion.a(0,
                "SELECT COUNT(*) FROM muted_notifications WHERE is_read = 0");
        // Room watches only the tables listed here. If the query ever reads another table, that
        // table must be added, or the count will not refresh when it changes.
        String[] tableNames = {"muted_notifications"};
        DaoQueryCallable countCallable = new DaoQueryCallable(mutedNotificationDao, query, 14, 0);
        // The count starts at 0L until the first query result arrives.
        this.mutedNotificationCount = j_2.E(j_2.x(j_2.x(CoroutinesRoom.Companion.createFlow(mutedNotificationDao.database, false, tableNames, countCallable), ioDispatcher), ioDispatcher), ViewModelKt.getViewModelScope(this), w1_2.a(), 0L);

        // Live count of enabled scheduled self-locks.
        LockMode lockMode = LockMode.SCHEDULED_LOCK;
        DatabaseAccess databaseAccess = profileSource.databaseAccess;
        l7.t_2 databaseFactory = (l7.t_2) databaseAccess.provider;
        SelfLockDaoImpl selfLockDao = (SelfLockDaoImpl) ((QualityTimeDatabase) databaseFactory.a).selfLockDao();
        // The first argument, 1, matches the single ? placeholder, which is bound just below.
        RoomSQLiteQuery countQuery = RoomSQLiteQuery.Companion.a(1,
                "\n            SELECT COUNT(*)\n            FROM self_locks_v2\n            WHERE type = ?\n                AND enabled = 1\n        ");
        Integer lockModeValue = LockConverters.fromLockMode(lockMode);
        // When the conversion yields null, the placeholder is bound to SQL NULL. Then type = NULL
        // is never true, so the query counts 0 rows instead of failing.
        if (lockModeValue == null) {
            countQuery.bindNull(1);
        } else {
            countQuery.x(1, lockModeValue.intValue());
        }
        // Only changes to self_locks_v2 make Room rerun the count.
        String[] selfLockTables = {"self_locks_v2"};
        SelfLockCountCallable selfLockCallable = new SelfLockCountCallable(selfLockDao, countQuery, 2);
        this.scheduledLockCount = j_2.E(j_2.x(j_2.x(CoroutinesRoom.Companion.createFlow(selfLockDao.database, false, selfLockTables, selfLockCallable), ioDispatcher), ioDispatcher), ViewModelKt.getViewModelScope(this), w1_2.a(), 0L);
        h limits = usageLimitRepository.observe();
        // Derived from usage limits through MappedFlow selector 17; it starts at null.
        this.breakEnabled = j_2.E(j_2.x(new MappedFlow(limits, 17), ioDispatcher), ViewModelKt.getViewModelScope(this), w1_2.a(), null);
        h schedules = scheduleRepository.observe();
        FlowHandlers scheduleHandler = new FlowHandlers(25, null);
        // Uses the scheduleRepository argument, not the field of that name. Schedules pass through
        // FlowHandlers(25), and the count starts at 0L.
        this.breakCount = j_2.E(j_2.x(new c0(schedules, scheduleHandler), ioDispatcher), ViewModelKt.getViewModelScope(this), w1_2.a(), 0L);
    }


    @NotNull
    public final AppUsageRepository appUsageRepository;


    @NotNull
    public final Resources resources;


    @NotNull
    public final LockRepository lockRepository;


    @NotNull
    public final SettingsRepository settingsRepository;


    @NotNull
    public final BreakRepository breakRepository;


    @NotNull
    public final ProfileRepository scheduleRepository;


    @NotNull
    public final UsageRepository usageRepository;


    @NotNull
    public final ServiceManager serviceManager;


    @NotNull
    public final SellaRel defaultSellaRel;

    @NotNull
    public final g2_2 lockStateHolder;


    @NotNull
    public final p1_2 lockState;


    @NotNull
    public final p1_2 isLockEnabled;


    @NotNull
    public final p1_2 hasScheduledLocks;


    @NotNull
    public final p1_2 mutedNotificationCount;


    @NotNull
    public final p1_2 scheduledLockCount;


    @NotNull
    public final p1_2 breakState;

    @NotNull
    public final p1_2 hasBreak;


    @NotNull
    public final p1_2 breakCount;


    @NotNull
    public final p1_2 breakEnabled;
}
