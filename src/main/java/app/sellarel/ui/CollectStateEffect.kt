/*
 * Turns reads of the given state into a flow on the IO dispatcher and passes each new value to
 * ObserveLockEffect, cancelling the previous call whenever a newer value arrives.
 */
package app.sellarel.ui

import androidx.compose.runtime.snapshotFlow
import app.ui.compose2.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

suspend fun CollectStateEffect(
    description: () -> UiState,
    onChange: () -> Unit
) {
    snapshotFlow(description)
        .onCompletion { }
        .flowOn(Dispatchers.IO)
        .collectLatest { status -> ObserveLockEffect(status, onChange) }
}
