package app.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import app.model.RankingData

/**
 * Maps one page of ranking entries. (Kotlin: Java can't call paging's suspend map.)
 */
class EntryPagingLambda(
    val owner: Pair<*, *>,
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(item: Any?): Any? {
        // Each entry is mapped by its own EntryMapLambda. create supplies the continuation, so
        // null is fine here.
        val transform = EntryMapLambda(owner, null) as suspend (RankingData) -> RankingData
        return (item as PagingData<RankingData>).map(transform)
    }
}
