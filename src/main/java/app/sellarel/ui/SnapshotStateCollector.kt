package app.sellarel.ui

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * Observes the value produced by [lockedProfiles] as a snapshot flow and forwards it upstream.
 *
 * @param lockedProfiles Produces the observed snapshot state.
 * @param onStateChange Invoked whenever the snapshot state changes.
 */
internal suspend fun <T> CoroutineScope.SnapshotStateCollector(
    lockedProfiles: () -> T,
    onStateChange: (T) -> Unit
) {
    // An exception from lockedProfiles ends the flow without being rethrown, so onStateChange
    // simply stops being called.
    snapshotFlow(lockedProfiles).catch { }.collect { snapshotState ->
        onStateChange(snapshotState)
    }
}
