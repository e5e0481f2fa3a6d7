/*
 * Jumps the row without animation so the item at targetIndex less the current period offset is
 * first, clamped at 0.
 */
package app.usage.ui

import androidx.compose.foundation.lazy.LazyListState
import app.model.Period
import kotlin.math.max

suspend fun ScrollToIndexEffect(lazyRowState: LazyListState, targetIndex: Int, periodProvider: () -> Period) {
    val scrollIndex = max(targetIndex - periodProvider().offset, 0)
    lazyRowState.scrollToItem(scrollIndex)
}
