/*
 * Watches a swipe-to-dismiss box's settled value as a flow. It passes each value to a
 * UsageActionHandler collector built from the dismiss callback and the item's key.
 */
package app.sellarel.ui

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.snapshotFlow
import app.model.MutedNotificationKey
import app.ui.compose.UsageActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion

/**
 * EffectContext: UI (Compose).
 * Observes swipe to dismiss and runs the dismisser.
 */
private suspend fun CoroutineScope.SwipeDismissCollector(
    swipeState: SwipeToDismissBoxState,
    onDismiss: (MutedNotificationKey) -> Unit,
    dismissItem: MutedNotificationKey
) {
    // currentValue holds the settled value, not the in-drag target. snapshotFlow emits the initial
    // value and then only changed values. The collect call suspends for as long as the calling
    // coroutine stays active.
    snapshotFlow { swipeState.currentValue }
        .onCompletion { }
        .collect(
            UsageActionHandler(
                swipe = onDismiss,
                muted = dismissItem
            )
        )
}
