/*
 * Shows the message in the given snackbar host, suspending until it is dismissed.
 */
package app.usage.ui

import androidx.compose.material3.SnackbarHostState

suspend fun SnackbarMessageEffect(snackbarHostState: SnackbarHostState, message: String) {
    snackbarHostState.showSnackbar(message)
}
