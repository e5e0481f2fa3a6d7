package app.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import app.model.ChartData

/**
 * Maps one page of an app's chart entries. (Kotlin: Java can't call paging's suspend map.)
 */
internal class PagingTransformLambda(
    val owner: UsagePeriod,
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(item: Any?): Any? {
        // Each item is mapped through its own ExportCollectLambda. The null continuation is fine
        // because create supplies a fresh one per item.
        val transform = ExportCollectLambda(owner, null) as suspend (ChartData) -> ChartData
        return (item as PagingData<ChartData>).map(transform)
    }
}
