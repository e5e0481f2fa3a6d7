/*
 * Passes j() minus one to pagerState.g, floored at 0, so a j() of 0 targets page 0 instead of -1.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState
import kotlin.math.max

class ScrollToLastPageAction(
    private val pagerState: PagerState
) {
    suspend fun run() {
        pagerState.g(max(pagerState.j() - 1, 0))
    }
}
