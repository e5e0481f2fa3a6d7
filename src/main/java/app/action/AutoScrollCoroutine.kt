/*
 * Scrolls the pager forward by one page when the second element of the shared pair state is true,
 * and otherwise does nothing.
 */
package app.action

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import app.function.SuspendProvider

class AutoScrollCoroutine(
    val pagerState: PagerState,
    val pairState: State<Pair<*, *>>
) : SuspendProvider {
    override suspend fun invoke(): Any? {
        // The cast throws if the pair's second element is null or not a Boolean.
        val shouldAdvance = this.pairState.value.second as Boolean
        if (shouldAdvance) {
            pagerState.scrollToPage(pagerState.currentPage + 1)
        }
        return Unit
    }
}
