package app.viewmodel

import java.time.Instant
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StatsRangeLoader(
    private val viewModel: FilterViewModel
) {

    suspend fun load() {
        // Reset to idle before any work, so observers drop the previous result while this load
        // runs.
        viewModel.periodState.value = IdleState

        // Every branch yields a span ending now, in epoch milliseconds; first and last become the
        // query bounds.
        val range = when (viewModel.historyState.value) {
            app.core.HistoryState.ONE_DAY -> run {
                val now = ZonedDateTime.now()
                // Subtracting on the zoned time follows the zone's calendar, so across a DST
                // change this span is 23 or 25 hours, not 24.
                LongRange(now.minusDays(1).toInstant().toEpochMilli(), now.toInstant().toEpochMilli())
            }

            app.core.HistoryState.ONE_WEEK -> run {
                val now = ZonedDateTime.now()
                LongRange(now.minusDays(7).toInstant().toEpochMilli(), now.toInstant().toEpochMilli())
            }

            app.core.HistoryState.ONE_MONTH -> run {
                val now = ZonedDateTime.now()
                // minusMonths clamps the day, e.g. March 31 minus one month gives the last day of
                // February.
                LongRange(now.minusMonths(1).toInstant().toEpochMilli(), now.toInstant().toEpochMilli())
            }

            app.core.HistoryState.ALL_TIME -> {
                // From the oldest stored record up to now
                val recordDao = viewModel.recordRepository.local.dao
                val earliest = withContext(Dispatchers.IO) { recordDao.getEarliestTimestamp() }
                LongRange(earliest, Instant.now().toEpochMilli())
            }

            app.core.HistoryState.ACUSTOM -> {
                // The custom branch requires selectedFlow to be set, or this throws.
                viewModel.selectedFlow.value!!
            }
        }

        val usages = viewModel.usageRepository.usageSource.getUsages(range.first, range.last)

        // Only saving is caught; a failure in getUsages propagates and leaves periodState idle.
        val result = runCatching {
            val history = StatsHistory(
                Instant.now().toEpochMilli(),
                range.first,
                range.last,
                viewModel.historyState.value,
                viewModel.typeState.value,
                null
            )
            val historyDao = viewModel.historyRepository.local.dao
            withContext(Dispatchers.IO) { historyDao.insertHistory(history, usages) }
        }

        viewModel.periodState.value = result.toValueSnapshot()
    }
}
