/*
 * Handles the device usage alert switch. It logs the on or off event, calls setAppUsage, and then
 * checks overlay permission. With permission, it passes the alert with enabled set to newValue to
 * onUpdateUsageAlert and shows the snackbar only when turning the alert on. Without permission, it
 * caches that same alert with false and raises the overlay-permission dialog.
 */
package app.ui.compose

import android.content.Context
import android.provider.Settings
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.model.UsageAlert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UsageAlertSwitchAction(
    private val setAppUsage: () -> Unit,
    private val context: Context,
    private val onUpdateUsageAlert: (UsageAlert) -> Unit,
    private val deviceUsageAlert: () -> UsageAlert,
    private val coroutineScope: CoroutineScope,
    private val snackbarState: SnackbarHostState,
    private val dailyAlertEnabled: String,
    private val cacheForSaveOrEnable: MutableState<Pair<Boolean, UsageAlert>?>,
    private val showRequestDrawOverlayDialog: MutableState<Boolean>,
) : (Boolean) -> Unit
{
    override fun invoke(newValue: Boolean)
    {
        if (newValue)
            AnalyticsHolder.getAnalytics().logEvent("alert_device_usage_on", bundleOf())
        else
            AnalyticsHolder.getAnalytics().logEvent("alert_device_usage_off", bundleOf())

        // Runs for both values and before the permission check, so it happens even when the dialog
        // path follows.
        setAppUsage.invoke()

        if (Settings.canDrawOverlays(context))
        {
            // deviceUsageAlert is read at call time; only the enabled flag changes, and the
            // alert's time value is kept.
            onUpdateUsageAlert.invoke(deviceUsageAlert.invoke().copy(enabled = newValue))

            if (newValue)
                coroutineScope.launch { snackbarState.showSnackbar(dailyAlertEnabled) }
        }
        else
        {
            // Switching off without permission also goes through the dialog instead of updating at
            // once.
            cacheForSaveOrEnable.value = Pair(false, deviceUsageAlert.invoke().copy(enabled = newValue))
            showRequestDrawOverlayDialog.value = true
        }
    }
}
