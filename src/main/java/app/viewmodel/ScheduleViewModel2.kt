package app.viewmodel

import android.content.res.Resources
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.action.PermissionScreenLambda
import app.core.NavMigrationLambda
import app.dashboard.SwitchSuspendLambda
import app.data5.AlarmRepository
import app.data5.SellaRelDao
import app.data5.SessionDao
import app.data5.SystemStatusSource
import app.datastore.flow.FlowMapper2
import app.lock.model.LockType
import app.model.ScheduledLock
import app.ui.compose2.AlarmScheduler
import app.ui.compose2.EmptyState
import app.ui.screens.DrawEffect
import app.usage.mission.MissionCoroutine

class ScheduleViewModel2(
    private val breakDao: AlarmRepository, private val settingsRepo: SessionDao,
    private val resources: Resources, private val alarmScheduler: AlarmScheduler,
    private val preferences: SystemStatusSource, private val timeFormatter: SellaRelDao,
    private val clock: AlarmRepository, private val notifier: AlarmRepository,
    breakSource: AlarmRepository, savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val weekdaysState = L7.r0_2.c(EmptyState.a)
    private val weekendState = L7.r0_2.c(EmptyState.a)
    /**
     * These are minutes of the day: 1140 is 19:00, and 1260 below is 21:00.
     */
    private val startMinutesState = L7.r0_2.c(1140L)
    private val endMinutesState = L7.r0_2.c(1260L)
    private val scheduledBreakIdState = L7.r0_2.c(null)

    val weekdays = L7.m0_2(weekdaysState)
    val weekendDays = L7.m0_2(weekendState)
    val startMinutes = L7.m0_2(startMinutesState)
    val endMinutes = L7.m0_2(endMinutesState)
    val breaks = SnapshotStateList<ActiveBreak?>()
    val scheduledBreakId = L7.m0_2(scheduledBreakIdState)
    val currentBreak = L7.r0_2.z(
        L7.B_2(FlowMapper2(L7.r0_2.C(
            savedStateHandle.c(-1L, "scheduledBreakId"),
            MissionCoroutine(6, this, null)
        ), 19), SwitchSuspendLambda(3, null, 18), 0),
        viewModelScope, L7.u0_2.a(), null
    )
    /**
     * Pages are cached in viewModelScope, so new collectors reuse loaded data instead of reloading
     * it.
     */
    val pagedBreaks = L7.B_2(
        breakSource.n(),
        SwitchSuspendLambda(3, null, 17),
        0
    )
        .cachedIn(viewModelScope)

    init {
        I7.I_2.B(
            viewModelScope,
            I7.S_2.b,
            null,
            ProviderButtonAction(this, null),
            2
        )
    }

    companion object {
        /**
         * Checks a proposed start and end, in minutes of the day, against stored scheduled locks.
         */
        suspend fun hasOverlappingSchedule(
            viewModel3: ScheduleViewModel2,
            excludeId: Long,
            startTime: Long,
            endTime: Long,
            locks: List<ScheduledLock>
        ): Boolean {
            // A schedule ending before it starts runs past midnight
            val adjustedEndTime = if (startTime > endTime) endTime + 1440L else endTime
            // For example, 1320 to 360 (22:00 to 06:00) is checked as 1320 to 1800.
            val overlapCount = viewModel3.settingsRepo.owner.y(
                LockType.SCHEDULED_LOCK
            ).asSequence()
                .filter(IsLockEntryPredicate)
                .filter(
                    DrawEffect(
                        24,
                        excludeId
                    )
                )
                .filter(
                    PermissionScreenLambda(
                        locks,
                        11
                    )
                )
                .map(NavMigrationLambda(27))
                .count { scheduledLock ->
                    val lockStart = scheduledLock.startTime.toLong()
                    // A lock counts if the new start or adjusted end falls inside it, or if the
                    // new range covers it. Bounds are inclusive, so ranges that only touch
                    // conflict.
                    val lockEnd = scheduledLock.endTime.toLong()
                    (startTime <= lockEnd && lockStart <= startTime ||
                            adjustedEndTime <= lockEnd && lockStart <= adjustedEndTime) ||
                            (startTime <= lockStart && adjustedEndTime >= lockEnd)
                }
            // Returns true only when no remaining lock matched.
            return overlapCount == 0
        }
    }
}
