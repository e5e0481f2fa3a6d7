/*
 * Shows an indefinite snackbar when invoked with false. The third argument true asks showSnackbar
 * for a dismiss action next to actionLabel. showSnackbar suspends until the snackbar closes. Only
 * a tap on the action logs the analytics event and then calls onDismissed with true.
 */
package app.ui.compose2

import app.analytics.AnalyticsHolder
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.core.os.bundleOf

class SnackbarSuspendLambda(
    val hostState: SnackbarHostState,
    val message: String,
    val actionLabel: String?,
    val onDismissed: (Boolean) -> Unit,
) : suspend (Boolean?) -> Unit {
    override suspend fun invoke(result: Boolean?) {
        // Anything but false, including null, returns without showing a snackbar.
        if (result != false) {
            return
        }
        val duration = SnackbarDuration.Indefinite
        val outcome = hostState.showSnackbar(message, actionLabel, true, duration)
        // A plain dismissal does nothing.
        when (outcome) {
            SnackbarResult.Dismissed -> {}
            SnackbarResult.ActionPerformed -> {
                AnalyticsHolder.getAnalytics().logEvent("tracking_device_bar_y", bundleOf())
                onDismissed.invoke(true)
            }
        }
    }
}
