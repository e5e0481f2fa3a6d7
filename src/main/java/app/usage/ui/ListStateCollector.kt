/*
 * Suspends until cancelled, passing each new first visible item index, with the period and
 * category, to onFirstVisibleItemChanged.
 */
package app.usage.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.model.Period
import app.lock.model.Category

private suspend fun ListStateCollector(
	listState: LazyListState,
	period: Period,
	categories: Category
) {
	snapshotFlow { listState.firstVisibleItemIndex }
		.collect { index ->
			onFirstVisibleItemChanged(period, categories, index)
		}
}
