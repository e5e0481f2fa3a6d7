/*
 * Saves the schedule being edited as a scheduled lock and publishes the outcome as UI state. It
 * first rejects a schedule that overlaps another, then inserts or updates the lock and, when
 * enabled, schedules its alarms; any exception becomes a failed Result.
 */
package app.viewmodel

import com.fenvarex.appdetox.qualitytimeforself.R
import app.lock.model.LockType
import app.model.Lock
import app.model.ScheduledLock
import app.util.toUiState
import app.ui.compose2.IdleState
import kotlinx.coroutines.CoroutineScope

class ProfileSyncJob(private val viewModel: ScheduleViewModel2) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Resetting to IdleState first means observers never see the previous save's result while
        // this one runs.
        viewModel.stateChannel.value = IdleState
        val success = runCatching {
            // No lock being edited gives -1, which the next step maps to a null id.
            val currentId = viewModel.currentlyEditedLock.value?.lock?.id ?: -1L
            val isAvailable = !viewModel.hasOverlappingSchedule(
                currentLockId = currentId,
                startTime = viewModel.startTime.value,
                endTime = viewModel.endTime.value,
                daysOfWeek = viewModel.daysOfWeek.toList()
            )
            // The thrown message is the localized overlap text, carried into the failure state by
            // toUiState.
            if (!isAvailable) throw Throwable(viewModel.application.getString(R.string.overlap_scheduled_lock))
            currentId
        }.mapCatching { currentId ->
            val profileId = viewModel.sellaRelState.value?.id
            // -1 marks a lock that has not been stored yet
            val id = currentId.takeIf { it != -1L }
            val entity = ScheduledLock(
                Lock(
                    id,
                    LockType.SCHEDULED_LOCK,
                    "",
                    null,
                    viewModel.hasOpenAccess.readStatus() as Boolean?,
                    profileId,
                    -1L,
                ),
                viewModel.startTime.value,
                viewModel.endTime.value,
                viewModel.daysOfWeek.toList(),
            )
            viewModel.scheduledLockRepository.insertOrUpdate(entity).also { newId ->
                if (entity.lock.enabled == true) {
                    // A returned -1 schedules the entity as built; any other id is copied into the
                    // lock so the alarms use the stored id.
                    if (newId == -1L) {
                        viewModel.alarmScheduler.scheduleLockAlarms(entity)
                    } else {
                        val scheduledLock =
                            entity.copy(lock = entity.lock.copy(id = newId))
                        viewModel.alarmScheduler.scheduleLockAlarms(scheduledLock)
                    }
                }
            }
        }
        viewModel.stateChannel.value = success.toUiState()
    }
}
