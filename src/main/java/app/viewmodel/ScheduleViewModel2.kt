package app.viewmodel

import app.data5.getLocksByType
import android.content.res.Resources
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.data5.AlarmRepository
import app.data5.SellaRelDao
import app.data5.SessionDao
import app.data5.SystemStatusSource
import app.lock.model.LockType
import app.model.ScheduledLock
import app.model.SellaRel
import app.scheduler.AlarmScheduler
import app.util.toUiState
import app.ui.compose2.ContentResult
import app.ui.compose2.EmptyState
import app.ui.compose2.UiState
import java.time.DayOfWeek
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Creating or editing one scheduled break: its times, days and break profile. */
@OptIn(ExperimentalCoroutinesApi::class)
class ScheduleViewModel2(
    private val breakDao: AlarmRepository, private val settingsRepo: SessionDao,
    val application: Resources, val alarmScheduler: AlarmScheduler,
    val hasOpenAccess: SystemStatusSource, private val profileStore: SellaRelDao,
    private val clock: AlarmRepository, val scheduledLockRepository: AlarmRepository,
    breakSource: AlarmRepository, savedStateHandle: SavedStateHandle
) : ViewModel() {
    /** The outcome of saving. */
    val stateChannel = MutableStateFlow<UiState>(EmptyState)
    private val deleteState = MutableStateFlow<UiState>(EmptyState)
    /**
     * These are minutes of the day: 1140 is 19:00, and 1260 below is 21:00.
     */
    private val startMinutesState = MutableStateFlow(1140L)
    private val endMinutesState = MutableStateFlow(1260L)
    val sellaRelState = MutableStateFlow<SellaRel?>(null)

    val defaults: StateFlow<UiState> = stateChannel.asStateFlow()
    /** True once the break was saved or deleted, so the screen closes. */
    val closeScreen: StateFlow<Boolean> = combine(stateChannel, deleteState) { saved, deleted ->
        saved is ContentResult<*> || deleted is ContentResult<*>
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val startTime: StateFlow<Long> = startMinutesState.asStateFlow()
    val endTime: StateFlow<Long> = endMinutesState.asStateFlow()
    val newSellaRel: StateFlow<SellaRel?> = sellaRelState.asStateFlow()
    val daysOfWeek = SnapshotStateList<DayOfWeek>()
    /** The scheduled break being edited; null for a new one (scheduledBreakId -1). */
    val currentlyEditedLock: StateFlow<ScheduledLock?> = savedStateHandle.getStateFlow("scheduledBreakId", -1L)
        .flatMapLatest { id -> clock.observeScheduledLock(id) }
        .catch { emit(null) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    /**
     * The break profiles to pick from. Pages are cached in viewModelScope, so new collectors reuse
     * loaded data instead of reloading it.
     */
    val lockProfiles: Flow<PagingData<SellaRel>> = breakSource.pagedSellaRels()
        .catch { }
        .cachedIn(viewModelScope)

    init {
        // An edited break fills in its times, days and profile once it loads.
        viewModelScope.launch(Dispatchers.IO) {
            val lock = currentlyEditedLock.filterNotNull().first()
            startMinutesState.value = lock.startTime
            endMinutesState.value = lock.endTime
            daysOfWeek.addAll(lock.daysOfWeek.filterIsInstance<DayOfWeek>())
            sellaRelState.value = lock.lock.profile?.let { profileStore.getSellaRelById(it).first() as SellaRel? }
        }
    }

    fun onStartTimeChange(minutes: Long) {
        startMinutesState.value = minutes
    }

    fun onEndTimeChange(minutes: Long) {
        endMinutesState.value = minutes
    }

    fun onNewSellaRelSelected(profile: SellaRel) {
        sellaRelState.value = profile
    }

    fun onClickSave() {
        viewModelScope.launch(Dispatchers.IO) { ProfileSyncJob(this@ScheduleViewModel2)(this) }
    }

    /** Cancels the break's alarms and deletes it. */
    fun onClickDelete(lock: ScheduledLock) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteState.value = runCatching {
                alarmScheduler.cancelAlarms(lock)
                scheduledLockRepository.delete(lock)
            }.toUiState()
        }
    }

    /**
     * Checks a proposed start and end, in minutes of the day, against the other stored scheduled
     * locks that share a day with it.
     */
    suspend fun hasOverlappingSchedule(
        currentLockId: Long,
        startTime: Long,
        endTime: Long,
        daysOfWeek: List<DayOfWeek>
    ): Boolean {
        // A schedule ending before it starts runs past midnight
        val adjustedEndTime = if (startTime > endTime) endTime + 1440L else endTime
        // For example, 1320 to 360 (22:00 to 06:00) is checked as 1320 to 1800.
        val overlapCount = settingsRepo.getLocksByType(
            LockType.SCHEDULED_LOCK
        ).asSequence()
            .filter(IsLockEntryPredicate)
            .map { it as ScheduledLock }
            .filter { it.lock.id != currentLockId }
            .filter { lock -> lock.daysOfWeek.any { it in daysOfWeek } }
            .count { scheduledLock ->
                val lockStart = scheduledLock.startTime
                // A lock counts if the new start or adjusted end falls inside it, or if the
                // new range covers it. Bounds are inclusive, so ranges that only touch
                // conflict. A lock past midnight is also checked against the new range a day
                // later, so 01:00 to 02:00 falls inside 22:00 to 06:00.
                val lockEnd = if (lockStart > scheduledLock.endTime) scheduledLock.endTime + 1440L else scheduledLock.endTime
                val overlaps = { start: Long, end: Long ->
                    (start <= lockEnd && lockStart <= start ||
                            end <= lockEnd && lockStart <= end) ||
                            (start <= lockStart && end >= lockEnd)
                }
                overlaps(startTime, adjustedEndTime) || overlaps(startTime + 1440L, adjustedEndTime + 1440L)
            }
        // Returns true when any remaining lock matched.
        return overlapCount > 0
    }
}
