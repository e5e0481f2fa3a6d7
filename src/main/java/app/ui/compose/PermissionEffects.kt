/*
 * Handles overlay-permission gating for usage alert and profile actions with one class in three
 * modes. Each public constructor fixes a mode (0, 1 or 2) and packs mode-specific values into the
 * shared snackbarState, text and value fields, which invoke casts back according to mode. Mode 0
 * toggles a usage alert's enabled flag: it applies the change at once when
 * Settings.canDrawOverlays is true, and otherwise parks it in cacheState as Pair(false, alert) and
 * raises the dialog flag. Modes 1 and 2 run on lifecycle resume and replay what was parked once
 * the permission has been granted, then reset the cached state.
 */
package app.ui.compose

import android.content.Context
import android.provider.Settings
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.analytics.AnalyticsHolder
import app.model.UsageAlert
import app.ui.schedule.ProfileEnablement
import app.sellarel.ui.ProfileId
import app.sellarel.ui.ProfileKey
import app.sellarel.ui.ScheduleEnablement
import app.sellarel.ui.ScheduleId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * mode picks the branch in invoke. cacheState and showOverlayDialog are both read and written
 * there, and the shape they must hold differs per mode.
 */
class PermissionEffects private constructor(
    private val mode: Int,
    private val context: Context,
    private val onAlertChange: (Any?) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val cacheState: MutableState<Any?>,
    private val showOverlayDialog: MutableState<Any?>,
    private val snackbarState: Any?,
    private val text: Any?,
    private val value: Any?,
) : (Any?) -> Any {

    /**
     * Mode 2: value holds onClickCreateSellaRel, snackbarState holds onClickSellaRel and
     * text holds onClickScheduledBreak.
     */
    constructor(
        context: Context,
        coroutineScope: CoroutineScope,
        onScheduleEnablementChange: (Any?) -> Unit,
        cacheForPermission: MutableState<Any?>,
        showRequestDrawOverlayDialog: MutableState<Any?>,
        onClickCreateSellaRel: () -> Unit,
        onClickSellaRel: (Any?) -> Unit,
        onClickScheduledBreak: (Any?) -> Unit,
    ) : this(
        2,
        context,
        onScheduleEnablementChange,
        coroutineScope,
        cacheForPermission,
        showRequestDrawOverlayDialog,
        onClickSellaRel,
        onClickScheduledBreak,
        onClickCreateSellaRel,
    )

    /**
     * Mode 1: showOverlayDialog holds cachedForShowNumberPicker, text holds the snackbar message,
     * and value holds showNumberPicker.
     */
    constructor(
        context: Context,
        onClickSaveUsageAlert: (Any?) -> Unit,
        coroutineScope: CoroutineScope,
        cacheForSaveOrEnable: MutableState<Any?>,
        cachedForShowNumberPicker: MutableState<Any?>,
        showNumberPicker: MutableState<Any?>,
        snackbarState: SnackbarHostState,
        dailyAlertEnabled: String,
    ) : this(
        1,
        context,
        onClickSaveUsageAlert,
        coroutineScope,
        cacheForSaveOrEnable,
        cachedForShowNumberPicker,
        snackbarState,
        dailyAlertEnabled,
        showNumberPicker,
    )

    /**
     * Mode 0: value holds the UsageAlert being toggled, and text holds the message shown when
     * enabling.
     */
    constructor(
        usageAlert: UsageAlert,
        context: Context,
        onUpdateUsageAlert: (Any?) -> Unit,
        coroutineScope: CoroutineScope,
        snackbarState: SnackbarHostState,
        dailyAlertEnabled: String,
        cacheForSaveOrEnable: MutableState<Any?>,
        showRequestDrawOverlayDialog: MutableState<Any?>,
    ) : this(
        0,
        context,
        onUpdateUsageAlert,
        coroutineScope,
        cacheForSaveOrEnable,
        showRequestDrawOverlayDialog,
        snackbarState,
        dailyAlertEnabled,
        usageAlert,
    )

    override fun invoke(
        p1: Any?
    ): Any {
        when(mode) {
            0 -> {
                // p1 must be a non-null Boolean, the requested enabled state.
                val enabled = p1 as Boolean
                val hostState = snackbarState as SnackbarHostState
                val message = text as String
                if (enabled) {
                    // Logs one event per toggle, named by direction, with an empty bundle.
                    AnalyticsHolder.analytics.logEvent("alert_app_usage_on", bundleOf())
                } else {
                    AnalyticsHolder.analytics.logEvent("alert_app_usage_off", bundleOf())
                }
                // copy keeps every other alert field and replaces only enabled.
                val newAlert = (value as UsageAlert).copy(enabled = enabled)
                if (Settings.canDrawOverlays(context)) {
                    onAlertChange(newAlert)
                    // The snackbar appears only when switching on. showSnackbar suspends, which is
                    // why it runs in a launched coroutine.
                    if (enabled) {
                        coroutineScope.launch {
                            hostState.showSnackbar(message)
                        }
                    }
                } else {
                    // Keep the change until the overlay permission has been granted
                    cacheState.value = false to newAlert
                    // The false first element of the parked Pair records that the permission was
                    // missing, and the mode 1 resume check compares it against the current
                    // permission.
                    showOverlayDialog.value = true
                }
                return Unit
            }
            1 -> {
                // p1 must be the resume/pause effect scope.
                val lifecycleEvent = p1 as LifecycleResumePauseEffectScope
                val showNumberPicker = value as MutableState<Any?>
                val hostState = snackbarState as SnackbarHostState
                val message = text as String
                val canDrawOverlays = Settings.canDrawOverlays(context)
                val pair = cacheState.value as Pair<Boolean, Any?>?
                val cached = showOverlayDialog.value as Boolean?
                if (cached != null && cached != canDrawOverlays && canDrawOverlays) {
                    // For example, a cached false with the permission now granted gives false !=
                    // true, so the number picker opens. The flag is then set to null so this fires
                    // once; a cached true or null skips the block.
                    showNumberPicker.value = true
                    showOverlayDialog.value = null
                }

                // This runs after the picker check, so when both are pending the picker ends up
                // hidden. A parked (false, alert) with the permission now granted applies the
                // alert, shows the snackbar and clears the cache to null.
                if (pair != null && pair.first != canDrawOverlays && canDrawOverlays) {
                    onAlertChange(pair.second)
                    showNumberPicker.value = false
                    coroutineScope.launch {
                        hostState.showSnackbar(message)
                    }
                    cacheState.value = null
                }

                // The pause/dispose action does nothing. The returned value is what the effect
                // scope requires.
                return lifecycleEvent.onPauseOrDispose { }
            }
            else -> {
                // cacheState must hold a non-null Boolean, and showOverlayDialog must hold a Pair
                // whose second element is a ProfileEnablement or null, or the casts throw.
                val scope = p1 as LifecycleResumePauseEffectScope
                val onClickCreateSellaRel = value as () -> Unit
                val onClickSellaRel = snackbarState as (Any?) -> Unit
                val onClickScheduledBreak = text as (Any?) -> Unit
                val canDrawOverlays = Settings.canDrawOverlays(context)
                // A false cache with the permission now true means an action is waiting. Setting
                // the cache to true before dispatching keeps a later resume from replaying it.
                if ((cacheState.value as Boolean) != canDrawOverlays && canDrawOverlays) {
                    cacheState.value = true
                    // Resume the action that was waiting for the overlay permission
                    when (val pending = (showOverlayDialog.value as Pair<*, *>).second as ProfileEnablement?) {
                        // ProfileKey is matched by equality and the rest by type. The three click
                        // callbacks are launched on Dispatchers.Main, while a ScheduleEnablement
                        // hands its scheduledLock to onAlertChange directly.
                        ProfileKey -> coroutineScope.launch(Dispatchers.Main) {
                            onClickCreateSellaRel()
                        }
                        is ProfileId -> coroutineScope.launch(Dispatchers.Main) {
                            onClickSellaRel(pending)
                        }
                        is ScheduleId -> coroutineScope.launch(Dispatchers.Main) {
                            onClickScheduledBreak(pending)
                        }
                        is ScheduleEnablement -> onAlertChange(pending.scheduledLock)
                        // When nothing is pending, no action runs, but the dialog state is still
                        // reset below.
                        null -> {}
                    }
                    // Clears the pending action so that the next resume finds nothing to replay.
                    showOverlayDialog.value = false to null
                }

                return scope.onPauseOrDispose { }
            }
        }
    }
}
