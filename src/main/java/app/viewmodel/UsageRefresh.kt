/*
 * Switches the tracked mission over to a new one for the selected type. While it runs, the status
 * flow shows IdleState. Afterwards it shows the success or failure of the whole block, so a
 * failure at any step is reported as a single error state.
 */
package app.viewmodel

import app.dao.insertEntity
import app.dao.ReplaceRecordJob
import app.dao.UsageRepository
import app.data.entity.MissionEntity
import app.lock.model.MissionType
import app.model.Mission2
import app.util.toUiState
import app.ui.compose2.IdleState
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UsageRefresh(private val owner: SettingsViewModel) {

    /**
     * Closes the current mission (ending it a day back if it started on an earlier day,
     * otherwise updating it), then records a new mission for the selected type and
     * publishes the outcome to the status flow.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The pending state is published before any work begins. It is overwritten at the end
        // unless the coroutine is cancelled.
        owner.statusFlow.value = IdleState
        val stateHolder = owner.statusFlow
        val result = runCatching<Unit> {
            val screenDomain = owner.idState.value as Mission2?
            val repository = owner.repository

            if (screenDomain != null) {
                val entityDate = Instant.ofEpochMilli(screenDomain.startTime)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()

                // Dates are compared in the system zone, so a mission started at 23:50 yesterday
                // counts as an earlier day at 00:10 today.
                if (entityDate != LocalDate.now()) {
                    // The end is now minus one day, but never before the start. A start 30 hours
                    // ago ends 24 hours ago, while a start 20 hours ago (still an earlier date)
                    // ends at its own start time.
                    val yesterdayMs = ZonedDateTime.now().minusDays(1L)
                        .toInstant()
                        .toEpochMilli()
                        .coerceAtLeast(screenDomain.startTime)

                    repository.insertSellaRel(screenDomain.copy(endTime = yesterdayMs))
                } else {
                    // A same-day mission is written back with its existing end time, through the
                    // scheduler's source rather than the repository's.
                    val source = owner.scheduler.source
                    val entity = MissionEntity(
                        screenDomain.id,
                        screenDomain.type,
                        screenDomain.startTime,
                        screenDomain.endTime,
                        screenDomain.packageName,
                        screenDomain.value
                    )
                    val dao = source.dao as UsageRepository
                    withContext(Dispatchers.IO) { dao.insertEntity(entity) }
                }
            }

            // This assertion fails inside runCatching when no type is selected, after the old
            // mission has already been closed.
            val screenName = owner.errorState.value!!
            val entityMillis = Instant.now().toEpochMilli()
            // Only AppUsage missions carry the selected package name; every other type stores an
            // empty string.
            val selectedApp = if (owner.errorState.value == MissionType.AppUsage) owner.inputFlow.value as String else ""
            // A type with no entry in countdownMap gets 0 as the mission value.
            val userId = owner.countdownMap[owner.errorState.value!!] ?: 0L

            val source = repository.source
            val entity = MissionEntity(0L, screenName, entityMillis, null, selectedApp, userId)
            val dao = source.dao as UsageRepository
            withContext(Dispatchers.IO) { ReplaceRecordJob(dao, entity)() }
        }
        // Cancellation is rethrown rather than shown as a failed state.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        stateHolder.value = result.toUiState()
    }
}
