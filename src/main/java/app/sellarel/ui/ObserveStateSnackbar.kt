/*
 * Turns a Compose state read into a flow and hands each new state to SnackbarEventCollector. That
 * collector either shows an error snackbar or calls onShow.
 */
package app.sellarel.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.snapshotFlow
import app.ui.compose2.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * EffectContext: UI (Compose).
 * Observes composition state and shows snackbar events.
 */
private suspend fun CoroutineScope.ObserveStateSnackbar(
    stateSource: () -> UiState,
    onShow: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    // snapshotFlow emits when state read in stateSource changes and skips values equal to the last
    // one. flowOn moves only those upstream reads to IO, while collection stays in the caller's
    // context. collectLatest cancels an unfinished collector call when a newer state arrives, so a
    // snackbar still waiting on an older state stops.
    snapshotFlow { stateSource() }
        .onCompletion { }
        .flowOn(Dispatchers.IO)
        .collectLatest { result ->
            SnackbarEventCollector(
                result = result,
                onAction = onShow,
                snackbarHostState = snackbarHostState
            )
        }
}
