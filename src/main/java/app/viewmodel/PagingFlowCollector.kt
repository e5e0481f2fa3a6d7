/*
 * Turns a stream of PagingQuery values into paged history rows by picking one of the view model's
 * pagers per query filter, and separately turns search keywords into search results. flatMapLatest
 * drops the previous flow whenever a new query or keyword arrives.
 */
package app.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

@OptIn(ExperimentalCoroutinesApi::class)
class PagingFlowCollector(
    private val viewModel: UsageChartViewModel
) {

    fun pages(queries: Flow<PagingQuery>) = queries.flatMapLatest { query ->
        val pages: Flow<PagingData<HistoryEntry>> = when (query.filter) {
            PageFilter.ALL -> viewModel.allPager.pages(query.ownerId, query.timestamp, query.keyword)

            PageFilter.RECENT -> viewModel.recentPager.pages(query.ownerId, query.timestamp, query.keyword)

            // NONE and HIDDEN emit a single empty PagingData without querying any pager.
            PageFilter.NONE -> flowOf(PagingData.empty())

            PageFilter.STARRED -> viewModel.starredPager.pages(query.ownerId, query.timestamp, query.keyword)

            PageFilter.ARCHIVED -> viewModel.archivedPager.pages(query.ownerId, query.timestamp, query.keyword)

            PageFilter.HIDDEN -> flowOf(PagingData.empty())
        }

        // Each HistoryEntry is paired with the query that produced it, and mapLatest abandons an
        // unfinished mapping when newer paging data arrives.
        pages.mapLatest { pagingData ->
            pagingData.map { item -> PageItem(item, query) }
        }
    }

    fun search(keywords: Flow<String>) = keywords.flatMapLatest { keyword ->
        viewModel.searchPager.search(keyword)
    }
}
