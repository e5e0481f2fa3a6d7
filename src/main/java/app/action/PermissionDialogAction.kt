/*
 * Closes the dialog held in dialogState and, depending on kind, reports a choice through
 * onChangeDailyRecap and runs onFinished.
 */
package app.action

import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder

internal class PermissionDialogAction(
    val onChangeDailyRecap: (Any?) -> Unit,
    val onFinished: () -> Any?,
    val dialogState: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Below API 34 this matches kind 1; from API 34 on it only closes the dialog.
            0 -> {
                dialogState.value = false
                if (Build.VERSION.SDK_INT < 34) {
                    onChangeDailyRecap(false)
                    onFinished()
                }
            }

            1 -> {
                dialogState.value = false
                onChangeDailyRecap(false)
                onFinished()
            }

            else -> {
                // Logs the event first, then passes onFinished's return value to
                // onChangeDailyRecap instead of false, and closes the dialog last.
                val emptyBundle = bundleOf()
                val key = "app_track_stop_y"
                AnalyticsHolder.getAnalytics().logEvent(emptyBundle, key)
                val result = onFinished()
                onChangeDailyRecap(result)
                dialogState.value = false
            }
        }
    }
}
