/*
 * Picks a time range from historyState, fetches the usage reports in it and exports them,
 * publishing IdleState first and the export outcome last to periodState. Ranges are epoch
 * milliseconds ending now, except the custom case, which uses the user's selected range. The
 * export itself runs on the IO dispatcher.
 */
package app.viewmodel

import app.device.ExportCoroutine
import app.lock.model.AccountStatus
import app.model.DataExportEntity
import app.util.toUiState
import app.ui.compose2.IdleState
import app.monitor.AppUsageMonitor
import java.time.Instant
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StatsRangeLoader(
    private val viewModel: FilterViewModel
) {

    suspend fun load() {
        viewModel.periodState.value = IdleState

        // For example, RESULT at now = 1_000_000_000 ms gives 913_600_000..1_000_000_000 on a day
        // with no clock change, since a day is 86_400_000 ms.
        val range = when (viewModel.historyState.value) {
            AccountStatus.RESULT -> run {
                val now = ZonedDateTime.now()
                LongRange(now.minusDays(1).toInstant().toEpochMilli(), now.toInstant().toEpochMilli())
            }

            AccountStatus.PENDING -> run {
                val now = ZonedDateTime.now()
                LongRange(now.minusDays(7).toInstant().toEpochMilli(), now.toInstant().toEpochMilli())
            }

            AccountStatus.REJECTED -> run {
                val now = ZonedDateTime.now()
                // minusMonths keeps the day of month, clamped to the shorter month's last day, so
                // this span is between 28 and 31 days long.
                LongRange(now.minusMonths(1).toInstant().toEpochMilli(), now.toInstant().toEpochMilli())
            }

            AccountStatus.ENTIRE_HISTORY -> {
                // From the oldest stored record up to now
                val earliest = withContext(Dispatchers.IO) { viewModel.preferences.getEarliestTimestamp() }
                LongRange(earliest, Instant.now().toEpochMilli())
            }

            AccountStatus.CUSTOM -> {
                // The non-null assertion means CUSTOM requires selectedFlow to be set first.
                viewModel.selectedFlow.value!!
            }
        }

        // Reports are fetched outside runCatching, so an exception here propagates to the caller
        // and periodState stays IdleState.
        val usages = viewModel.preferences.getUsageReports(range.first, range.last)

        val result = runCatching {
            val history = DataExportEntity(
                Instant.now().toEpochMilli(),
                range.first,
                range.last,
                viewModel.historyState.value,
                viewModel.formatState.value,
                null
            )
            // The cast and the export sit inside runCatching, so a failed cast or export error
            // becomes a failed Result shown in periodState.
            val exporter = viewModel.resources.holder.source as AppUsageMonitor
            withContext(Dispatchers.IO) { ExportCoroutine(exporter, history, usages).run() }
        }

        viewModel.periodState.value = result.toUiState()
    }
}
