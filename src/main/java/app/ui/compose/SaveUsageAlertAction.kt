/*
 * Saves a usage alert with the time held in selectedTime and turns it on. Which public constructor
 * is used sets the mode. In mode 0, for the device alert, usageProvider yields the alert and
 * payload holds the supplier of the expanded-items map. In mode 1, for a per-app alert, the two
 * roles are swapped. Both modes then follow one path. With overlay permission, the action logs an
 * event, shows the dailyAlertEnabled snackbar, marks the alert's row false in the expanded-items
 * map and passes the updated alert to onUpdateUsageAlert. Without it, the action caches the
 * updated alert and raises showRequestDrawOverlayDialog.
 */
package app.ui.compose

import android.content.Context
import android.provider.Settings
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.model.UsageAlert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Private, so mode is always set by one of the two constructors below, and the casts in invoke
 * match the types that constructor stored in usageProvider and payload.
 */
class SaveUsageAlertAction private constructor(
    private val mode: Int, // 0 = device, 1 = per-app
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val onUpdateUsageAlert: (UsageAlert) -> Unit,
    private val snackbarState: SnackbarHostState,
    private val dailyAlertEnabled: String,
    private val usageProvider: () -> Any,
    private val selectedTime: MutableLongState,
    private val cacheForSaveOrEnable: MutableState<Pair<Boolean, UsageAlert>?>,
    private val showRequestDrawOverlayDialog: MutableState<Boolean>,
    private val payload: Any
) : () -> Unit {

    /**
     * Device mode: usageProvider returns the alert itself, and the expandedItems supplier is kept
     * in payload.
     */
    constructor(
        context: Context,
        coroutineScope: CoroutineScope,
        usageProvider: () -> UsageAlert,
        onUpdateUsageAlert: (UsageAlert) -> Unit,
        snackbarState: SnackbarHostState,
        dailyAlertEnabled: String,
        expandedItems: () -> MutableMap<Long?, Boolean>,
        selectedTime: MutableLongState,
        cacheForSaveOrEnable: MutableState<Pair<Boolean, UsageAlert>?>,
        showRequestDrawOverlayDialog: MutableState<Boolean>
    ) : this(
        mode = 0,
        context,
        coroutineScope,
        onUpdateUsageAlert,
        snackbarState,
        dailyAlertEnabled,
        usageProvider,
        selectedTime,
        cacheForSaveOrEnable,
        showRequestDrawOverlayDialog,
        payload = expandedItems
    )

    /**
     * Per-app mode: payload is the alert, and usageProvider is the expandedItems supplier, not an
     * alert source.
     */
    constructor(
        context: Context,
        coroutineScope: CoroutineScope,
        payload: UsageAlert,
        onUpdateUsageAlert: (UsageAlert) -> Unit,
        snackbarState: SnackbarHostState,
        dailyAlertEnabled: String,
        usageProvider: () -> MutableMap<Long?, Boolean>,
        selectedTime: MutableLongState,
        cacheForSaveOrEnable: MutableState<Pair<Boolean, UsageAlert>?>,
        showRequestDrawOverlayDialog: MutableState<Boolean>
    ) : this(
        mode = 1,
        context,
        coroutineScope,
        onUpdateUsageAlert,
        snackbarState,
        dailyAlertEnabled,
        usageProvider,
        selectedTime,
        cacheForSaveOrEnable,
        showRequestDrawOverlayDialog,
        payload = payload
    )

    /**
     * Every branch runs synchronously except the snackbar, and each branch ends by either saving
     * the alert or raising the overlay-permission dialog.
     */
    override fun invoke(): Unit {
        if (mode == 0) { // device alert
            // Settings.canDrawOverlays reports whether this app may draw over other apps; saving
            // only goes ahead when it returns true.
            if (Settings.canDrawOverlays(context)) {
                AnalyticsHolder.getAnalytics().logEvent("alert_device_usage_save", bundleOf())
                // showSnackbar suspends until the snackbar is dismissed, so it is launched on its
                // own and the update below runs without waiting for it.
                coroutineScope.launch {
                    snackbarState.showSnackbar(dailyAlertEnabled)
                }

                // Cast payload as expandedItems when needed
                val expandedItems = payload as () -> MutableMap<Long?, Boolean>

                (usageProvider.invoke() as UsageAlert).id?.let { id ->
                    expandedItems.invoke()[id] = false
                }

                // usageProvider is called again here, so the alert is read fresh. For example,
                // with selectedTime at 3600000, the copy carries value 3600000 and enabled true.
                onUpdateUsageAlert.invoke(
                    (usageProvider.invoke() as UsageAlert).copy(
                        value = selectedTime.longValue,
                        enabled = true
                    )
                )
            } else {
                // Nothing is saved on this path. The enabled alert with the chosen time is stored
                // paired with false, and only the dialog flag is set.
                cacheForSaveOrEnable.value = Pair(
                    false,
                    (usageProvider.invoke() as UsageAlert).copy(
                        value = selectedTime.longValue,
                        enabled = true
                    )
                )
                showRequestDrawOverlayDialog.value = true
            }

        } else { // per-app alert
            if (Settings.canDrawOverlays(context)) {
                AnalyticsHolder.getAnalytics().logEvent("alert_app_usage_save", bundleOf())
                coroutineScope.launch {
                    snackbarState.showSnackbar(dailyAlertEnabled)
                }

                // Here payload is the alert and usageProvider yields expandedItems
                val payloadAlert = payload as UsageAlert
                // An unchecked cast; it matches only because the per-app constructor typed
                // usageProvider as this map supplier.
                val expandedItems = usageProvider as () -> MutableMap<Long?, Boolean>

                // An alert with a null id leaves the expanded-items map untouched, but it is still
                // saved below.
                payloadAlert.id?.let { id ->
                    expandedItems.invoke()[id] = false
                }

                onUpdateUsageAlert.invoke(
                    payloadAlert.copy(
                        value = selectedTime.longValue,
                        enabled = true
                    )
                )
            } else {
                cacheForSaveOrEnable.value = Pair(
                    false,
                    (payload as UsageAlert).copy(
                        value = selectedTime.longValue,
                        enabled = true
                    )
                )
                showRequestDrawOverlayDialog.value = true
            }
        }

        return Unit
    }
}
