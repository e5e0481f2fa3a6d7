/*
 * Scrolls a pager to its final page; when the pager has zero pages, max clamps the target to index
 * 0.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState
import kotlin.math.max

class ScrollToLastPageCoroutine(private val pagerState: PagerState) {
    suspend fun run() {
        val lastPageIndex = max(pagerState.pageCount - 1, 0)
        pagerState.scrollToPage(lastPageIndex)
    }
}
