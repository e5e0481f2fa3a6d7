package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Values emitted while the check fails are dropped, not buffered, so upstream never sees them
 * later.
 */
internal class ListScrollFlow(
    private val upstream: FlowCollector<Int>,
    private val listState: LazyListState,
    private val direction: Int
) : FlowCollector<Int> {

    // Passes a value on only while the list state's check holds.
    override suspend fun emit(value: Int) {
        when (direction) {
            0 -> if (listState.isScrollInProgress) upstream.emit(value)
            else -> if (!listState.isScrollInProgress) upstream.emit(value)
        }
    }
}
