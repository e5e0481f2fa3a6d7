/*
 * Suspends until the snackbar showing the message is dismissed or acted on.
 */
package app.ui.compose

import androidx.compose.material3.SnackbarHostState

suspend fun snackbarShowCoroutine2(
    snackbarState: SnackbarHostState,
    message: String
) {
    snackbarState.showSnackbar(message)
}
