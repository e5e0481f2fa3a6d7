package app.viewmodel

import app.lock.model.Category
import app.model.ChartData
import app.model.Period
import app.model.RankingData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The statistics screen's pages: which page a selection is, and the category/period its entries carry. */
class StatisticsPagesTest {
    @Test
    fun eachSelectionIsThePageTheQueriesAndAnalyticsSwitchOn() {
        // UsageReportQueryContinuation and TrackScreenLambda read the ordinal: daily usage,
        // launches, unlocks, then the weekly ones.
        val pages = Period.entries.flatMap { period -> Category.entries.map { UsageQuery.from(period to it).ordinal } }
        assertEquals(listOf(0, 1, 2, 3, 4, 5), pages)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun entriesAreStampedWithTheirPage() = runBlocking {
        val page = Pair<Any?, UsageQuery>(1L to 2L, UsageQuery.WeeklyFrequency)
        val chart = (ExportItemLambda(page, null) as suspend (ChartData) -> ChartData)(ChartData("2024-05-05", 7L, null, null))
        assertEquals(ChartData("2024-05-05", 7L, Category.Frequency, Period.Weekly), chart)
        val rank = (EntryMapLambda(page, null) as suspend (RankingData) -> RankingData)(RankingData("pkg", "App", 3L, null))
        assertEquals(RankingData("pkg", "App", 3L, Category.Frequency), rank)
    }
}
