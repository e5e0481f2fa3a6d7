/*
 * Builds a parameterless click action whose behaviour is fixed when it is constructed. The private
 * primary constructor stores the captured values in generic fields, and each secondary constructor
 * gives them one meaning and sets kind. Kind 0 returns another action chosen from the current
 * permission state and does not perform it. Any other kind checks the overlay permission at once
 * and either writes a toggled flag into a map or raises a dialog and caches the pending key.
 */
package app.action

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.lock.CacheHolder
import app.lock.model.AuthProvider
import app.viewmodel.PermissionState

/**
 * The fields stateOrKey, dialogState and cacheState hold different types for each kind, so invoke
 * must cast them to match the constructor that set kind.
 */
class PermissionOverlayAction private constructor(
    val kind: Int,
    val context: Context,
    val callback: () -> Any?,
    val allowed: Boolean,
    val stateOrKey: Any?,
    val dialogState: Any?,
    val cacheState: Any?,
) : () -> Any? {

    // kind 1: checks the draw-over-apps permission before toggling an item
    constructor(
        context: Context,
        showRequestDrawOverlayDialog: MutableState<Boolean>,
        cacheForShowTimePicker: MutableState<Pair<Boolean?, Long?>>,
        computedKey: Long?,
        expandedItems: () -> Any?,
        currentAllowed: Boolean,
    ) : this(
        kind = 1,
        context = context,
        callback = expandedItems,
        allowed = currentAllowed,
        stateOrKey = computedKey,
        dialogState = showRequestDrawOverlayDialog,
        cacheState = cacheForShowTimePicker,
    )

    // kind 0: picks the click action for the current permission
    constructor(
        currentPermission: State<Any>,
        currentAllowed: Boolean,
        provider: AuthProvider?,
        context: Context,
        onRequestNotificationPermission: () -> Any?,
        cacheHolder: CacheHolder?,
    ) : this(
        kind = 0,
        context = context,
        callback = onRequestNotificationPermission,
        allowed = currentAllowed,
        stateOrKey = currentPermission,
        dialogState = provider,
        cacheState = cacheHolder,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val currentPermission = stateOrKey as State<*>
                // The state's value must be a Pair whose first element is a PermissionState, and
                // that state's ordinal picks the action returned.
                val first = (currentPermission.value as Pair<*, *>).first as PermissionState
                val authProvider = dialogState as AuthProvider?
                when (first.ordinal) {
                    // Ordinals 0 and 1 both produce a PermissionSettingsClick that differs only in
                    // its last argument, and ordinal 2 wraps the notification-request callback in
                    // an ActionHandler.
                    0 -> PermissionSettingsClick(allowed, authProvider, context, 0)
                    1 -> PermissionSettingsClick(allowed, authProvider, context, 1)
                    2 -> ActionHandler(callback, cacheState as CacheHolder?, 0)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // The permission is read on each click and not at construction, so a grant made in
                // system settings takes effect on the next click.
                val canDrawOverlays = Settings.canDrawOverlays(context)
                val computedKey = stateOrKey as Long?
                val showRequestDrawOverlayDialog = dialogState as MutableState<Boolean>
                val cacheForShowTimePicker = cacheState as MutableState<Pair<Boolean?, Long?>>
                if (canDrawOverlays) {
                    AnalyticsHolder.getInstance().logEvent(bundleOf(), "alert_device_unlock_btn")
                    if (computedKey != null) {
                        val map = callback.invoke() as MutableMap<Long?, Boolean?>
                        // Writes the inverse of the allowed value captured at construction, e.g.
                        // allowed = true stores false under computedKey. A null key skips the
                        // write, but the event is still logged.
                        map[computedKey] = !allowed
                    }
                } else {
                    showRequestDrawOverlayDialog.value = true
                    if (computedKey != null) {
                        // Caches Pair(false, computedKey) in the time-picker state; with a null
                        // key only the dialog flag is set.
                        cacheForShowTimePicker.value = Pair(false, computedKey)
                    }
                }
                Unit
            }
        }
    }
}
