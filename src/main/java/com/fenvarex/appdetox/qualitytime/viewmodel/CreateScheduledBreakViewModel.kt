/*
 * Holds the form state for creating or editing a scheduled break. Each field lives in a private
 * MutableStateFlow that is exposed read-only. scheduledBreak reads the break id from
 * SavedStateHandle and loads that break, and init copies its times and days into the form flows.
 * isTimeSlotAvailable checks a proposed range against stored schedules.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel

import android.content.res.Resources

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.time.DayOfWeek

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import model.BreakSchedule

import repository.AppInfoRepository
import repository.AppUsageRepository
import repository.BreakRepository
import repository.ClockSource
import repository.ScheduleDao
import repository.SchedulerPreferences
import repository.SettingsRepository

import scheduler.AlarmScheduler
import scheduler.EmptyDays

class CreateScheduledBreakViewModel(
    private val breakRepository: BreakRepository,
    private val appUsageRepository: AppUsageRepository,
    private val appInfoRepository: AppInfoRepository,
    private val scheduleStore: ScheduleDao,
    private val settingsRepository: SettingsRepository,
    private val resources: Resources,
    private val alarmScheduler: AlarmScheduler,
    private val timeProvider: SchedulerPreferences,
    savedStateHandle: SavedStateHandle,
    clock: ClockSource
) : ViewModel() {

    private val selectedDaysState = MutableStateFlow<List<DayOfWeek>>(EmptyDays.days)
    private val excludedDaysState = MutableStateFlow<List<DayOfWeek>>(EmptyDays.days)
    private val labelState = MutableStateFlow("")
    /**
     * Defaults are 19 * 60 = 1140 and 21 * 60 = 1260, so the default end is 120 units after the
     * start, in the same units as schedule.startTime and endTime.
     */
    private val startTimeState: MutableStateFlow<Long> = MutableStateFlow(19 * 60L)
    private val endTimeState: MutableStateFlow<Long> = MutableStateFlow(21 * 60L)
    private val repeatState = MutableStateFlow(false)
    private val vibrateState = MutableStateFlow(false)
    private val durationState: MutableStateFlow<Long> = MutableStateFlow(30_000L)
    /**
     * Reads false until the ticker's first settings arrive; WhileSubscribed stops the upstream
     * when nothing collects.
     */
    val is24HourFormat = clock.ticker()
        .asSharedFlow()
        .mapLatest { clockSettings -> clockSettings.is24HourFormat }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    val selectedDays = selectedDaysState.asStateFlow()
    val excludedDays = excludedDaysState.asStateFlow()
    val label = labelState.asStateFlow()
    val startTime = startTimeState.asStateFlow()
    val endTime = endTimeState.asStateFlow()
    val repeatDaily = repeatState.asStateFlow()
    val vibrateWhenLocking = vibrateState.asStateFlow()
    val targetDuration = durationState.asStateFlow()
    val selectedDaysList = mutableStateListOf<DayOfWeek>()
    val conflictingBreaks: SnapshotStateList<DayOfWeek> = mutableStateListOf()

    // Break being edited, or null while creating a new one (id -1)
    val scheduledBreak: StateFlow<BreakSchedule?> = savedStateHandle.getStateFlow("scheduledBreakId", -1L)
        .mapLatest { id -> id.takeIf { it != -1L } }
        .filterNotNull()
        .flatMapLatest { id -> breakRepository.getScheduledBreakFlow(id) }
        .catch { emit(null) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // This collector subscribes to scheduledBreak for the ViewModel's lifetime. Each
            // emission overwrites start, end and days, even after the user has edited them. Label,
            // repeat, vibrate and duration keep their defaults.
            scheduledBreak.filterNotNull().collect { schedule ->
                startTimeState.value = schedule.startTime
                endTimeState.value = schedule.endTime
                selectedDaysState.value = schedule.days.toList()
            }
        }
    }

    // True when no other scheduled break on one of the given days overlaps the time range
    suspend fun isTimeSlotAvailable(
        breakId: Long,
        startTime: Long,
        endTime: Long,
        days: SnapshotStateList<DayOfWeek>
    ): Boolean {
        // Drops the break whose id is breakId, so an edited break never conflicts with itself.
        // Keeps only schedules sharing at least one day with days. An empty days list keeps none
        // and yields true.
        val sameDaySchedules = scheduleStore.getAllSchedules()
            .filterIsInstance<BreakSchedule>()
            .filter { schedule -> schedule.entity.id != breakId }
            .filter { schedule -> schedule.days.any(days::contains) }
        // The three clauses catch a new start inside an existing range, a new end inside it, or a
        // new range covering it. Bounds are inclusive, so ranges that only touch conflict. With
        // existing 1140–1260 and new 1260–1320, the first clause holds (1260 <= 1260 and 1140 <=
        // 1260), so the result is false.
        return sameDaySchedules.count { schedule ->
            ((startTime <= schedule.endTime) && (schedule.startTime <= startTime)) ||
                    ((endTime <= schedule.endTime) && (schedule.startTime <= endTime)) ||
                    ((startTime <= schedule.startTime) && (endTime >= schedule.endTime))
        } == 0
    }
}
