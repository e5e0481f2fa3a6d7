/*
 * Suspends while the snackbar host shows a message loaded from the activity's
 * R.string.empty_string resource.
 */
package app.sellarel.ui

import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import app.R

internal suspend fun showResourceSnackbar(context: ComponentActivity, snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar(message = context.getString(R.string.empty_string))
}
