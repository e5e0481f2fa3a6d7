/*
 * Reacts to one UI state. An error with a message shows a default snackbar and suspends until it
 * is gone. A content result runs onAction on the main thread, and every other state does nothing.
 */
package app.sellarel.ui

import androidx.compose.material3.SnackbarHostState
import app.ui.compose2.ContentResult
import app.ui.compose2.UiState
import app.ui.compose2.ErrorResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SnackbarEventCollector(
    result: UiState,
    onAction: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    when (result) {
        is ErrorResult -> {
            // An error whose message is null returns early, so no snackbar is shown for it.
            val snackbarMessage = result.error.message ?: return
            snackbarHostState.showSnackbar(message = snackbarMessage)
        }
        is ContentResult<*> -> {
            // Switching to Main keeps onAction on the UI thread even when the caller runs on
            // another dispatcher.
            withContext(Dispatchers.Main) {
                onAction()
            }
        }
        else -> Unit
    }
}
