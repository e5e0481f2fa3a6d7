package app.ui.compose

import androidx.compose.foundation.pager.PagerState

/**
 * Two-argument callbacks chosen by kind. Kind 2 saves a pager state as its current page, its page
 * offset (kept within -0.5..0.5) and its page count.
 */
class DispatchFunction(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val state = p2 as PagerState
        return listOf(state.currentPage, state.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f), state.pageCount)
    }
}
