/*
 * Saves the current usage record, resetting the owner's save state to idle and then setting it to
 * the outcome. An earlier-day record goes to the history repository with a new end time; today's
 * is written to the local store on the IO dispatcher.
 */
package app.viewmodel

import app.model.Mission2
import app.local.LocalDataStore
import app.ui.compose2.IdleState
import app.util.toUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

class RefreshTodayStatsContinuation(private val owner: UsageStatsViewModel) {
    suspend fun run() {
        owner.saveState.value = IdleState
        val state = owner.saveState
        // Exceptions inside, such as a failed cast or insert, become a failed result.
        val result = runCatching {
            val usageSnapshot = owner.currentUsage.value
            // With no current usage nothing is saved and success is reported.
            if (usageSnapshot != null) {
                val usageDate = ZonedDateTime.ofInstant(Instant.ofEpochMilli(usageSnapshot.startMs), ZoneId.systemDefault()).toLocalDate()
                val today = LocalDate.now()
                if (usageDate != today) {
                    // A record left over from an earlier day is closed at this time yesterday, or at its start if later
                    val yesterday = ZonedDateTime.now().minusDays(1L).toInstant().toEpochMilli().coerceAtLeast(usageSnapshot.startMs)
                    // For example, a record started yesterday at 23:00 and refreshed at 08:00 ends
                    // at its start.
                    owner.historyRepository.insertRecord(usageSnapshot.copy(endMs = yesterday))
                } else {
                    val store = owner.usageRepository.dataSource.store as LocalDataStore
                    val record = Mission2(
                        usageSnapshot.id,
                        usageSnapshot.type,
                        usageSnapshot.startMs,
                        usageSnapshot.endMs,
                        usageSnapshot.packageName,
                        usageSnapshot.durationMs
                    )
                    withContext(Dispatchers.IO) { store.saveUsage(record) }
                }
            }
        }
        state.value = result.toUiState()
    }
}
