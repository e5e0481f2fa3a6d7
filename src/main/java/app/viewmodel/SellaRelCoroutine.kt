/*
 * Builds an immediate lock from the profile view model's hours and minutes state and inserts it.
 * It then saves a timestamp record for the resulting lock id and writes the outcome to flagState.
 * An exception from insert, save or the id lookup becomes a failed Result instead of propagating.
 */
package app.viewmodel

import app.lock.model.LockType
import app.model.ImmediateLock
import app.model.Lock
import app.model.TimestampHolder
import app.util.toUiState
import app.ui.compose2.ContentResult
import java.time.Instant

/** Persists a new immediate lock built from the currently selected hours/minutes and publishes the outcome. */
internal class SellaRelCoroutine(private val viewModel: ProfileViewModel) {
    suspend fun run() {
        // Reuses the profile's existing immediate lock id when there is one; otherwise the id is
        // null.
        val profileId = viewModel.fetchSellaRel()?.lock?.id
        val lockType = LockType.IMMEDIATE_LOCK
        val status = viewModel.profileRepository.readStatus() as Boolean?
        val lock = Lock(
            profileId,
            lockType,
            "",
            null,
            status,
            viewModel.savedStateHandle.get<Long>("sellaRelId"),
            -1L
        )
        // A state that is not ContentResult counts as 0. For example, 1 h 30 min gives 3600000 +
        // 1800000 = 5400000 ms.
        val hoursMillis = (((viewModel.hoursState.value as? ContentResult<*>)?.content as Int?) ?: 0) * 3600000
        val minutes = ((viewModel.minutesState.value as? ContentResult<*>)?.content as Int?) ?: 0
        val immediateLock = ImmediateLock(lock, (minutes * 60000 + hoursMillis).toLong())

        val flagState = viewModel.flagState
        val result = runCatching { viewModel.lockDataSource.insert(immediateLock) }
            .mapCatching { insertedId ->
                // -1 means no new id was assigned, so the lock's own id is used
                val lockId = if (insertedId == -1L) lock.id!! else insertedId
                // Both timestamps are set to the current time, and the two trailing values start
                // at 0.
                viewModel.lockRepository.save(
                    TimestampHolder(
                        lockId,
                        Instant.now().toEpochMilli(),
                        Instant.now().toEpochMilli(),
                        0L,
                        0L
                    )
                )
            }
            .mapCatching { it.lock }
        // The lock of the saved record is the success value shown in flagState.
        flagState.value = result.toUiState()
    }
}
