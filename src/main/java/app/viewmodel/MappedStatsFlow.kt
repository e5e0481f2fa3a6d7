package app.viewmodel

import androidx.paging.PagingData
import app.model.RankingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The statistics' unlock totals as a one-entry ranking page: each count the upstream emits (kind
 * 16 the day's, kind 17 the week's) becomes a PagingData holding RankingData(count), a value
 * without package or app name, so the ranking list shows the total where the apps would be.
 */
class MappedStatsFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<PagingData<RankingData>> {
    override suspend fun collect(collector: FlowCollector<PagingData<RankingData>>) {
        upstream.collect { count ->
            // Both kinds carry a SUM(unlock_count); IFNULL makes it 0 rather than null.
            val total = (count as Number?)?.toLong() ?: 0L
            collector.emit(PagingData.from(listOf(RankingData(total))))
        }
    }
}
