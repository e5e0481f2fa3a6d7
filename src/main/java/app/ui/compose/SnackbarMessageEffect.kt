/*
 * Shows the given message in the snackbar host; invoke suspends until that snackbar is dismissed.
 */
package app.ui.compose

import androidx.compose.material3.SnackbarHostState

class SnackbarMessageEffect(
    private val snackbarHostState: SnackbarHostState,
    private val message: String
) {

    suspend fun invoke() {
        snackbarHostState.showSnackbar(message)
    }
}
