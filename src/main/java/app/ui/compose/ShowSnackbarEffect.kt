package app.ui.compose

import androidx.compose.material3.SnackbarHostState

/**
 * Shows a snackbar with the given message.
 */
suspend fun ShowSnackbarEffect(snackbarHostState: SnackbarHostState, message: String) {
    // showSnackbar suspends until the snackbar is dismissed or its action is chosen.
    snackbarHostState.showSnackbar(message)
}
