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


import java.util.TreeMap;


import oe.c0;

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
import za.TakeABreakFlowBody;
import kotlin.collections.EmptySet;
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
 * Break and lock screen state. Three flags derive from one lock profile stream. Two counts come
 * straight from Room queries, and the remaining states map repository streams. Everything is held
 * in viewModelScope.
 */
@StabilityInferred
public final class TakeABreakViewModel extends ViewModel {
    public TakeABreakViewModel(@NotNull AppUsageRepository appUsageRepository, @NotNull Resources resources, @NotNull LockRepository lockRepository, @NotNull SettingsRepository settingsRepository, @NotNull BreakRepository blockRepository, @NotNull ProfileRepository profileRepository, @NotNull UsageRepository usageRepository, @NotNull ServiceManager serviceManager, @NotNull ScheduleRepository scheduleRepository, @NotNull NotificationRepository onceRepository, @NotNull ProfileRepository profileSource, @NotNull UsageLimitRepository usageLimitRepository) {
        super();
        Intrinsics.checkNotNullParameter(serviceManager, "serviceManager");

        this.appUsageRepository = appUsageRepository;
        this.resources = resources;
        this.lockRepository = lockRepository;
        this.settingsRepository = settingsRepository;
        this.breakRepository = blockRepository;
        this.scheduleRepository = profileRepository;
        this.usageRepository = usageRepository;
        this.serviceManager = serviceManager;
        // The fallback profile "v3_global_default_lock_profile" is the starting value of
        // sellaRelFlow. lockState, isLockEnabled and hasScheduledLocks therefore read it until
        // settings emit.
        this.defaultSellaRel = new SellaRel(null, "v3_global_default_lock_profile", EmptySet.INSTANCE, false, 30000L, false, false, false, false, null, null);
        this.lockStateHolder = StateFlowKt.MutableStateFlow(EmptyDays.INSTANCE);
        Flow lockProfiles = settingsRepository.observe();
        ViewModelFlow profileFlow = new ViewModelFlow(lockProfiles, this, 12);
        FlowHandlers profileHandler = new FlowHandlers(19, null);
        c0 handledProfiles = new c0(profileFlow, profileHandler);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // One profile flow feeds three derived flags. Each flag has its own MappedFlow index and
        // its own handler.
        StateFlow sellaRelFlow = FlowKt.stateIn(FlowKt.flowOn(handledProfiles, ioDispatcher), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), this.defaultSellaRel);
        MappedFlow lockStateSource = new MappedFlow(sellaRelFlow, 14);
        FlowHandlers lockStateHandler = new FlowHandlers(24, null);
        Flow lockStateOnIo = FlowKt.flowOn(new c0(lockStateSource, lockStateHandler), ioDispatcher);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        SharingStarted started = SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE);
        Boolean initialFalse = Boolean.FALSE;
        // All three profile flags start false, never null.
        this.lockState = FlowKt.stateIn(lockStateOnIo, scope, started, initialFalse);
        MappedFlow lockEnabledSource = new MappedFlow(sellaRelFlow, 15);
        FlowHandlers lockEnabledHandler = new FlowHandlers(20, null);
        this.isLockEnabled = FlowKt.stateIn(FlowKt.flowOn(new c0(lockEnabledSource, lockEnabledHandler), ioDispatcher), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), initialFalse);
        MappedFlow scheduledLocksSource = new MappedFlow(sellaRelFlow, 16);
        FlowHandlers scheduledLocksHandler = new FlowHandlers(21, null);
        this.hasScheduledLocks = FlowKt.stateIn(FlowKt.flowOn(new c0(scheduledLocksSource, scheduledLocksHandler), ioDispatcher), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), initialFalse);
        TakeABreakFlowBody breakFlowBody = new TakeABreakFlowBody(this, null);
        Flow breakFlow = FlowKt.flow(breakFlowBody);
        FlowHandlers breakHandler = new FlowHandlers(23, null);
        // hasBreak starts null, unlike the false starts above, so "not yet known" stays distinct
        // from false.
        this.hasBreak = FlowKt.stateIn(FlowKt.flowOn(new c0(breakFlow, breakHandler), ioDispatcher), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);
        this.breakState = FlowKt.asStateFlow(this.lockStateHolder);

        // Live count of unread muted notifications.
        MutedNotificationDaoImpl mutedNotificationDao = (MutedNotificationDaoImpl) ((QualityTimeDatabase) ((l7.t_2) onceRepository.databaseAccess.provider).a).mutedNotificationDao();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // The query has no placeholders, so it is acquired with 0 bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM muted_notifications WHERE is_read = 0",
                0);
        // Room re-runs the count whenever muted_notifications is invalidated. This list must name
        // every table the query reads.
        String[] tableNames = {"muted_notifications"};
        DaoQueryCallable countCallable = new DaoQueryCallable(mutedNotificationDao, query, 14, 0);
        // The count starts at 0L, so it reads zero before the first query result arrives.
        this.mutedNotificationCount = FlowKt.stateIn(FlowKt.flowOn(FlowKt.flowOn(CoroutinesRoom.Companion.createFlow(mutedNotificationDao.database, false, tableNames, countCallable), ioDispatcher), ioDispatcher), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0L);

        // Live count of enabled scheduled self-locks.
        LockMode lockMode = LockMode.SCHEDULED_LOCK;
        DatabaseAccess databaseAccess = profileSource.databaseAccess;
        l7.t_2 databaseFactory = (l7.t_2) databaseAccess.provider;
        SelfLockDaoImpl selfLockDao = (SelfLockDaoImpl) ((QualityTimeDatabase) databaseFactory.a).selfLockDao();
        // One placeholder, bound at index 1, since SQLite parameters are 1-based.
        RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("\n            SELECT COUNT(*)\n            FROM self_locks_v2\n            WHERE type = ?\n                AND enabled = 1\n        ",
                1);
        Integer lockModeValue = LockConverters.fromLockMode(lockMode);
        // A null converter result is bound as SQL NULL. "type = NULL" matches no row, so the count
        // would then stay 0.
        if (lockModeValue == null) {
            countQuery.bindNull(1);
        } else {
            countQuery.bindLong(1, lockModeValue.intValue());
        }
        // This must match the FROM table, or enabling or disabling self-locks will not refresh the
        // count.
        String[] selfLockTables = {"self_locks_v2"};
        SelfLockCountCallable selfLockCallable = new SelfLockCountCallable(selfLockDao, countQuery, 2);
        this.scheduledLockCount = FlowKt.stateIn(FlowKt.flowOn(FlowKt.flowOn(CoroutinesRoom.Companion.createFlow(selfLockDao.database, false, selfLockTables, selfLockCallable), ioDispatcher), ioDispatcher), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0L);
        Flow limits = usageLimitRepository.observe();
        // breakEnabled starts null, while breakCount below starts at 0L.
        this.breakEnabled = FlowKt.stateIn(FlowKt.flowOn(new MappedFlow(limits, 17), ioDispatcher), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);
        Flow schedules = scheduleRepository.observe();
        FlowHandlers scheduleHandler = new FlowHandlers(25, null);
        // breakCount follows scheduleRepository's stream through FlowHandlers index 25.
        this.breakCount = FlowKt.stateIn(FlowKt.flowOn(new c0(schedules, scheduleHandler), ioDispatcher), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0L);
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
    public final MutableStateFlow lockStateHolder;


    @NotNull
    public final StateFlow lockState;


    @NotNull
    public final StateFlow isLockEnabled;


    @NotNull
    public final StateFlow hasScheduledLocks;


    @NotNull
    public final StateFlow mutedNotificationCount;


    @NotNull
    public final StateFlow scheduledLockCount;


    @NotNull
    public final StateFlow breakState;

    @NotNull
    public final StateFlow hasBreak;


    @NotNull
    public final StateFlow breakCount;


    @NotNull
    public final StateFlow breakEnabled;
}
