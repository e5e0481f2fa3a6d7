/*
 * Turns pager swipes into log messages. A snapshot flow samples the current and target page and
 * keeps only pairs where they differ. The direction is then labelled and the text is passed to
 * SwipeLog.logging.
 */
package app.dashboard

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

private suspend fun pagerEventCollector(owner: LifecycleOwner, pagerState: PagerState) {
    snapshotFlow { pagerState.currentPage to pagerState.targetPage }
        .filter { (current, target) -> current != target }
        .map { (current, target) ->
            if (current < target) {
                "Swipped to next tab: $target"
            } else {
                "Swipped to previous tab: $target"
            }
        }
        .onCompletion {
        }
        .flowWithLifecycle(owner.lifecycle)
        .collectLatest { message ->
            SwipeLog.logging(message)
        }
}
