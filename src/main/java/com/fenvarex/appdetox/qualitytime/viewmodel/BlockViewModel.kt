/*
 * Drives a screen that shows one lock, identified by a "lockId" saved-state entry, and lets the
 * user leave it. Three StateFlows are chained from that id: the lock itself, then a countdown
 * value re-observed whenever the lock's break result changes, alongside a separate blocked flag
 * from settings. unlockAndNavigate runs under a mutex. It posts notifications, records the unlock
 * time, schedules the same break window again for the next day and resets the stored lock state.
 * It then opens MainActivity by deep link and finishes the calling activity.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel

import alarm.AlarmType
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.safedk.android.utils.Logger
import com.fenvarex.appdetox.qualitytime.MainActivity
import com.fenvarex.appdetox.qualitytime.R
import dagger.hilt.android.lifecycle.HiltViewModel
import data.AppInfoRepository
import data.AppUsageRepository
import data.BlockRepository
import data.LockScheduleStore
import data.RuleStore
import data.SettingsRepository
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.BreakSchedule
import model.LockState
import model.LockWrapper
import service.AlarmScheduler
import service.NotificationGenerator
import util.toEpochMillis

@HiltViewModel
class BlockViewModel @Inject constructor(
    private val blockRepository: BlockRepository,
    private val settingsRepository: SettingsRepository,
    private val lockStore: AppInfoRepository,
    private val lockScheduleStore: LockScheduleStore,
    private val ruleStore: RuleStore,
    private val notificationGenerator: NotificationGenerator,
    private val alarmScheduler: AlarmScheduler,
    private val blockStore: AppUsageRepository,
    private val savedStateHandle: SavedStateHandle,
    private val sessionStore: RuleStore
) : ViewModel() {

    /**
     * Falls back to Long.MIN_VALUE when no id was saved, so the downstream lookup still receives a
     * value.
     */
    private val lockIdFlow: StateFlow<Long> = savedStateHandle.getStateFlow("lockId", Long.MIN_VALUE)

    /**
     * Eager sharing means the flag reads false until settings first emit. After an upstream error,
     * catch ends the flow and the last value stays.
     */
    val isBlocked: StateFlow<Boolean> = settingsRepository.observeSettings()
        .mapLatest { it != null }
        .catch { }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * flatMapLatest cancels the previous lock observation whenever the id changes. The value is
     * null until the first lock arrives.
     */
    val activeBlockFlow: StateFlow<LockWrapper?> = lockIdFlow
        .flatMapLatest { lockId -> lockStore.observeLock(lockId) }
        .catch { }
        .onEach { }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The emitted number comes from ruleStore, not from the lock. Each new breakResult restarts
     * that observation, and the value is -1 before it first emits.
     */
    val countdownFlow: StateFlow<Long> = activeBlockFlow
        .filterNotNull()
        .mapLatest { it.breakResult }
        .flatMapLatest { ruleStore.observeValue() }
        .distinctUntilChanged()
        .onEach { }
        .catch { }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, -1L)

    /**
     * Keeps overlapping unlock calls from interleaving their alarm rescheduling and state reset.
     */
    private val lockJob = Mutex()

    suspend fun unlockAndNavigate(isOnRedirect: Boolean, activity: ComponentActivity) = lockJob.withLock {
        val lockId = savedStateHandle.get<Long>("lockId")
        if (lockId != null) {
            // A failed read is treated like a missing lock, so no lock notification is shown.
            val lock = runCatching { lockStore.observeLock(lockId).first() }.getOrNull()
            val options = lock?.options
            if (options != null && (options.notificationEnabled || options.reminderEnabled)) {
                val lockState = settingsRepository.observeSettings().map { it.lockState }.first()
                notificationGenerator.showLockNotification(lockState.startTime, lockState.endTime)
            }

            // A failure while building the redirect notification is ignored so the unlock
            // continues.
            runCatching {
                notificationGenerator.showRedirectNotification(isOnRedirect, sessionStore.observeValue().first())
            }

            val breakResult = lockStore.observeLock(lockId).first()?.breakResult
            if (breakResult is BreakSchedule) {
                alarmScheduler.cancelAlarms(breakResult)
                val now = ZonedDateTime.now()
                // Saves a copy of the schedule whose details carry the current time as unlockedAt.
                blockStore.saveSchedule(
                    breakResult.copy(details = breakResult.details.copy(unlockedAt = now.toEpochMillis()))
                )

                // Schedules the lock again for tomorrow; an end before the start wraps past midnight
                val tomorrow = ZonedDateTime.now().withHour(0).withMinute(0).withSecond(0).withNano(0).plusDays(1L)
                // Local midnight at the start of the next day; minute offsets are added to it.
                val tomorrowMillis = tomorrow.toEpochMillis()
                val startMillis = breakResult.startMinute * 60L * 1000L + tomorrowMillis
                // Handles windows that cross midnight. For example, start 1320 (22:00) and end 120
                // (02:00) gives 120 + 1440 - 1320 = 240 minutes, so the end falls 14,400,000 ms
                // after the start.
                val durationMinutes = if (breakResult.endMinute < breakResult.startMinute) {
                    breakResult.endMinute + 1440 - breakResult.startMinute
                } else {
                    breakResult.endMinute - breakResult.startMinute
                }
                val endMillis = durationMinutes * 60L * 1000L + startMillis
                // Uses the schedule id as the alarm id, or 0 when the id is null.
                alarmScheduler.scheduleAlarm(
                    startMillis,
                    endMillis,
                    breakResult.details.id?.toInt() ?: 0,
                    AlarmType.FIRE_AT_LOCK_START
                )
            }

            // Overwrites the stored lock state with fixed -1 and 0 fields once an id was present.
            blockRepository.saveLockState(LockState(-1L, -1L, -1L, 0L, 0L))
        }

        // Builds an app-scheme link whose authority is the package name and whose path names the
        // screen to open.
        val uri = Uri.Builder()
            .scheme(activity.getString(R.string.main_app_scheme))
            .authority(activity.packageName)
            .appendEncodedPath("TakeABreakScreen")
            .build()

        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity at the top of the stack gets the
        // intent instead of a new instance being created.
        val intent = Intent(Intent.ACTION_VIEW, uri, activity, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        startActivityWithLogging(activity, intent)
        // Closes the calling activity after the launch, even when no lock id was found.
        activity.finish()
    }

    companion object {
        @JvmStatic
        fun startActivityWithLogging(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
