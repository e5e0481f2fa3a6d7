package app.ui.chart

import androidx.paging.PagingData
import androidx.paging.map
import app.model.ChartData
import app.viewmodel.ExportItemLambda
import app.viewmodel.UsageQuery
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes a statistics chart's pages on to [downstream] with every entry stamped with the category
 * and period of the page it was asked for ([selection]'s UsageQuery, through ExportItemLambda).
 * Kind 15 is the only one the callers use.
 */
class ChartValueCollector(
    private val downstream: FlowCollector<Any?>,
    private val selection: Pair<Any?, UsageQuery>,
    private val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val pages = value as PagingData<ChartData>
        downstream.emit(pages.map(ExportItemLambda(selection, null) as suspend (ChartData) -> ChartData))
    }
}
