/*
 * Saves an edited screen-unlock usage alert, but only when the app may draw overlays. Otherwise it
 * parks the edited alert in cacheForSaveOrEnable and raises the permission dialog flag. Both paths
 * build the same copy, taking value from selectedCount and setting enabled to true.
 */
package app.ui.compose

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.model.UsageAlert

class UsageAlertSaveAction(
    private val context: Context,
    private val screenUnlockUsageAlert: () -> UsageAlert,
    private val onUpdateUsageAlert: (UsageAlert) -> Unit,
    private val expandedItems: () -> MutableMap<Long, Boolean>,
    private val selectedCount: MutableLongState,
    private val cacheForSaveOrEnable: MutableState<Pair<Boolean, UsageAlert>?>,
    private val showRequestDrawOverlayDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The overlay permission is checked at tap time, so a grant made after the screen opened
        // is seen.
        if (Settings.canDrawOverlays(context)) {
            AnalyticsHolder.getAnalytics().logEvent("alert_device_unlock_save", bundleOf())
            // This collapses the alert's row in expandedItems; an alert with a null id leaves the
            // map untouched.
            screenUnlockUsageAlert().id?.let { expandedItems()[it] = false }
            // The alert getter is called again here, so the saved copy is built from the alert as
            // it is at this moment.
            onUpdateUsageAlert(
                screenUnlockUsageAlert()
                    .copy(
                        value = selectedCount.longValue,
                        enabled = true
                    )
            )
        } else {
            // Keep the edited alert until the overlay permission has been granted
            cacheForSaveOrEnable.value = false to
                    screenUnlockUsageAlert()
                        .copy(
                            value = selectedCount.longValue,
                            enabled = true
                        )
            showRequestDrawOverlayDialog.value = true
        }
    }
}
