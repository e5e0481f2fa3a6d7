/*
 * Suspends while a snackbar asks the user to select a day.
 */
package app.sellarel.ui

import androidx.compose.material3.SnackbarHostState

internal suspend fun showDaySelectionSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar(message = "Please select day")
}
