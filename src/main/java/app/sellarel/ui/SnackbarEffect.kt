/*
 * Handles one message from the event stream. A content result runs the grant callback, an error
 * result shows its message in a snackbar, and anything else, null included, is ignored.
 */
package app.sellarel.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.compose2.ContentResult
import app.ui.compose2.ErrorResult
import app.coroutines.ImportantMessage

internal suspend fun SnackbarEffect(
    onPermissionGranted: () -> Unit,
    it: ImportantMessage?,
    snackbarHostState: SnackbarHostState
) {
    when (it) {
        is ContentResult<*> -> {
            // The callback always runs on the main dispatcher, whatever context the collector is
            // in.
            withContext(Dispatchers.Main) {
                onPermissionGranted()
            }
        }

        is ErrorResult -> {
            // An error without a message shows nothing; showSnackbar suspends until the snackbar
            // is dismissed.
            it.error.message?.let { msg ->
                snackbarHostState.showSnackbar(
                    msg
                )
            }
        }

        else -> {}
    }
}
