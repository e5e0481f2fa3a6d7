/*
 * Shows a full-width list row whose switch reflects whether tracking is allowed; tapping anywhere
 * on the row toggles it. Turning tracking on calls onChangeTrackingAllowed(true) right away.
 * Turning it off only opens the confirm dialog through showConfirmDialog. Both directions also log
 * analytics events.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.R
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color

@Composable
fun LazyItemScope.TrackingToggleItem(
    trackingAllowed: () -> Boolean?,
    onChangeTrackingAllowed: (Boolean) -> Unit,
    showConfirmDialog: MutableState<Boolean>,
) {
    // A null from trackingAllowed counts as off, so the switch shows unchecked until a value is
    // known.
    val trackingValue: Boolean = trackingAllowed.invoke() == true
    val confirmValue: Boolean = showConfirmDialog.value

    // The toggleable modifier is rebuilt only when the shown value, the dialog flag or the
    // callback changes, so the click handler never holds a stale value.
    val modifier = remember(trackingValue, confirmValue, onChangeTrackingAllowed) {
        // fillParentMaxWidth needs the LazyItemScope receiver and makes the whole row width the
        // tap target.
        Modifier.fillParentMaxWidth().toggleable(
            value = trackingValue,
            onValueChange = { newValue: Boolean ->
                // Unchecking only logs and opens the confirm dialog; onChangeTrackingAllowed is
                // not called with false here. Checking applies at once.
                if (!newValue) {
                    // Unchecking therefore logs two events: this one and tracking_device_off
                    // below.
                    AnalyticsHolder.getAnalytics().logEvent("tracking_device_pop", bundleOf())
                    showConfirmDialog.value = true
                } else {
                    onChangeTrackingAllowed.invoke(true)
                }
                AnalyticsHolder.getAnalytics().logEvent(
                    if (newValue) "tracking_device_on" else "tracking_device_off", bundleOf()
                )
            }
        )
    }

    val colors = ListItemDefaults.colors(
        containerColor = Color.Transparent
    )

    // The Switch has onCheckedChange set to null, so it only displays the state, and every tap
    // reaches the row's toggleable handler.
    ListItem(
        headlineContent = { Text(stringResource(R.string.key_customize_tracking_title)) },
        modifier = modifier,
        trailingContent = {
            Switch(checked = trackingValue, onCheckedChange = null)
        },
        colors = colors
    )
}
