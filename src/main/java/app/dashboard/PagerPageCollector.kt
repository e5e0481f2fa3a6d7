/*
 * Calls UsageStateSupplier.refresh once for the pager's initial current page and again each time
 * that page changes.
 */
package app.dashboard

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.onCompletion

private suspend fun pagerPageCollector(state: PagerState) {
    snapshotFlow { state.currentPage }.onCompletion {
    }.collect {
        UsageStateSupplier.refresh()
    }
}
