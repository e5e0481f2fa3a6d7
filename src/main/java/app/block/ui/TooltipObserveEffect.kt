/*
 * Watches a visibility lambda through snapshot state and shows the tooltip whenever it turns true,
 * running until the calling coroutine is cancelled.
 */
package app.block.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onCompletion

@OptIn(ExperimentalMaterial3Api::class)
class TooltipObserveEffect(
    private val isVisible: () -> Boolean,
    private val tooltipState: TooltipState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged skips repeated values, and collectLatest cancels a pending show
        // when a newer value arrives.
        snapshotFlow { isVisible() }
            .distinctUntilChanged()
            .onCompletion { }
            .collectLatest(TooltipDismissEffect(tooltipState))
    }
}
