package app.core

import androidx.activity.ComponentActivity
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.onCompletion

// Watches the swipe state and reacts on the activity once the box leaves its settled position.
suspend fun SwipeToDismissBoxState.collapseWhenSwipeEnds(activity: ComponentActivity) {
    snapshotFlow { currentValue }
        .onCompletion { }
        .collect { value ->
            if (value != SwipeToDismissBoxValue.Settled) {
                activity.finish()
            }
        }
}
