/*
 * Handles a click on the device usage alert button. It always calls setAppUsage first. With
 * overlay permission, it logs an event and sets the selectedTime entry in expandedItems to the
 * opposite of trackingAllowed. Without permission, it raises the overlay-permission dialog and
 * caches (false, selectedTime).
 */
package app.ui.compose

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder

class UsageAlertClickAction(
    private val setAppUsage: () -> Unit,
    private val context: Context,
    private val selectedTime: Long?,
    private val expandedItems: () -> MutableMap<Long?, Boolean>,
    private val trackingAllowed: Boolean,
    private val showRequestDrawOverlayDialog: MutableState<Boolean>,
    private val cacheForShowTimePicker: MutableState<Pair<Boolean, Long?>?>
): () -> Unit
{
    override fun invoke()
    {
        setAppUsage.invoke()

        if (Settings.canDrawOverlays(context))
        {
            AnalyticsHolder.getAnalytics().logEvent("alert_device_usage_btn", bundleOf())

            selectedTime?.let {
                // For example, when trackingAllowed is true, the row for selectedTime is set to
                // false.
                expandedItems.invoke()[it] = !trackingAllowed
            }
        }
        else
        {
            showRequestDrawOverlayDialog.value = true
            // If selectedTime is null, only the dialog flag is set and nothing is cached.
            selectedTime?.let { cacheForShowTimePicker.value = Pair(false, it) }
            return Unit
        }

        return Unit
    }
}
