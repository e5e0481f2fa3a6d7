/*
 * Packs four unrelated settings-screen handlers into one function object whose mode is fixed by
 * the constructor that built it. Each constructor stores its arguments in the same generic
 * positional fields, and invoke casts them back according to the mode. Mode 0 adds the account
 * sections to a lazy list. Modes 1 and 2 run on lifecycle resume and react when a permission
 * changed from denied to granted since the cached value. Mode 3 handles an alert switch being
 * flipped.
 */
package app.ui.compose

import analytics.Analytics
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import permissions.PhonePermissionsState
import app.model.UsageAlert

/**
 * The suppression is needed because invoke casts Any? fields to function and generic types, which
 * the runtime cannot check.
 */
@Suppress("UNCHECKED_CAST")
class SettingsEventHandler private constructor(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Function<*>,
    private val fourth: Any?,
    private val fifth: Any?,
    private val state: MutableState<Boolean>,
    private val sixth: Any?,
) : (Any?) -> Any? {

    /**
     * Mode 0 stores share, recommend and change-password callbacks in first to third, user in
     * fourth, isEmailAccount in fifth, the logout dialog flag in state and the delete dialog flag
     * in sixth.
     */
    constructor(
        onClickShare: () -> Unit,
        onClickRecommendToFriends: () -> Unit,
        onClickChangePassword: () -> Unit,
        user: () -> Any?,
        showConfirmLogoutDialog: MutableState<Boolean>,
        isEmailAccount: State<Boolean>,
        showConfirmDeleteAccountDialog: MutableState<Boolean>,
    ) : this(
        0,
        onClickShare,
        onClickRecommendToFriends,
        onClickChangePassword,
        user,
        isEmailAccount,
        showConfirmLogoutDialog,
        showConfirmDeleteAccountDialog
    )

    /**
     * Mode 1 stores the overlay-permission cache in state and the notification cache in sixth;
     * both must start false for the resume checks to fire once permission is granted.
     */
    constructor(
        context: Context,
        phonePermissionsState: PhonePermissionsState,
        onChangeIsLockScreenMode: (Boolean) -> Unit,
        onShowAllowNotificationDialogChange: (Boolean) -> Unit,
        onChangeDailyRecapEnabled: (Boolean) -> Unit,
        cacheForPermission: MutableState<Boolean>,
        cacheForNotification: MutableState<Boolean>,
    ) : this(
        1,
        context,
        phonePermissionsState,
        onChangeIsLockScreenMode,
        onShowAllowNotificationDialogChange,
        onChangeDailyRecapEnabled,
        cacheForPermission,
        cacheForNotification
    )

    /**
     * Unlike modes 1 and 3, this constructor puts the alert provider in first and the context in
     * second, and mode 2 in invoke reads them in that swapped order.
     */
    constructor(
        context: Context,
        usageAlert: () -> UsageAlert?,
        cacheForPermission: MutableState<Boolean>,
        onChangeEnablement: (UsageAlert) -> Unit,
        coroutineScope: CoroutineScope,
        snackbarState: SnackbarHostState,
        dailyAlertEnabled: String,
    ) : this(
        2,
        usageAlert,
        context,
        onChangeEnablement,
        coroutineScope,
        dailyAlertEnabled,
        cacheForPermission,
        snackbarState
    )

    /**
     * Mode 3 is handled by the else branch; here state holds the flag that opens the draw-overlay
     * request dialog.
     */
    constructor(
        context: Context,
        usageAlert: UsageAlert,
        onChangeEnablement: (UsageAlert) -> Unit,
        coroutineScope: CoroutineScope,
        snackbarState: SnackbarHostState,
        dailyAlertEnabled: String,
        showRequestDrawOverlayDialog: MutableState<Boolean>,
    ) : this(
        3,
        context,
        usageAlert,
        onChangeEnablement,
        coroutineScope,
        dailyAlertEnabled,
        showRequestDrawOverlayDialog,
        snackbarState
    )

    /**
     * Modes 0 and 3 return Unit. Modes 1 and 2 return the onPauseOrDispose result, which a
     * LifecycleResumePauseEffect block must produce.
     */
    override fun invoke(arg: Any?): Any? = when (mode) {
        0 -> {
            // The argument must be a LazyListScope, or the cast throws ClassCastException.
            val LazyColumn = arg as LazyListScope
            val onClickShare = first as () -> Unit
            val onClickRecommendToFriends = second as () -> Unit
            val onClickChangePassword = third as () -> Unit
            val user = fourth as () -> Any?
            val showConfirmLogoutDialog = state
            val isEmailAccount = fifth as State<Boolean>
            val showConfirmDeleteAccountDialog = sixth as MutableState<Boolean>
            // The item keys must stay unique within the list, or the lazy list rejects the
            // duplicate.
            LazyColumn.item(key = "myAccount") {
                MyAccountSection(
                    onClickShare,
                    onClickRecommendToFriends,
                    onClickChangePassword,
                    user,
                    showConfirmLogoutDialog,
                    isEmailAccount
                )
            }
            LazyColumn.item(key = "deleteAccount") {
                DeleteAccountSection(showConfirmDeleteAccountDialog)
            }
            Unit
        }
        1 -> {
            val LifecycleResumePauseEffect = arg as LifecycleResumePauseEffectScope
            val context = first as Context
            val permission = second as PhonePermissionsState
            val onChangeIsLockScreenMode = third as (Boolean) -> Unit
            val onShowAllowNotificationDialogChange = fourth as (Boolean) -> Unit
            val onChangeDailyRecapEnabled = fifth as (Boolean) -> Unit
            val previousCanDrawOverlays = state
            val previousCanPostNotifications = sixth as MutableState<Boolean>
            val currentCanDrawOverlays = Settings.canDrawOverlays(context)
            // This acts only on a change from not granted to granted. Setting the cache to true
            // stops later resumes from repeating it, and nothing here ever sets it back to false.
            if (previousCanDrawOverlays.value != currentCanDrawOverlays && currentCanDrawOverlays) {
                Analytics.get().logEvent(bundleOf(), "setting_lockscreen_on")
                previousCanDrawOverlays.value = true
                // Lock-screen mode turns on directly only when every phone permission is granted;
                // otherwise the permission request is launched instead.
                if (permission.allGranted.value) {
                    onChangeIsLockScreenMode(true)
                } else {
                    Analytics.get().logEvent(bundleOf(), "lock_call_pop")
                    permission.launchRequest()
                }
            }
            // The permission is checked by its literal name at each resume.
            val currentCanPostNotifications = ContextCompat.checkSelfPermission(
                context,
                "android.permission.POST_NOTIFICATIONS"
            ) == PackageManager.PERMISSION_GRANTED
            // This acts only when notifications are granted now and the cached value was false.
            // The cached value is then set to true so later resumes do not repeat it.
            if (previousCanPostNotifications.value != currentCanPostNotifications && currentCanPostNotifications) {
                previousCanPostNotifications.value = true
                // Closes the allow-notification prompt and turns on the daily recap in one step.
                onShowAllowNotificationDialogChange(false)
                onChangeDailyRecapEnabled(true)
            }
            // The pause callback is empty; it is there only to produce the result the effect
            // requires.
            LifecycleResumePauseEffect.onPauseOrDispose { }
        }
        2 -> {
            val LifecycleResumePauseEffect = arg as LifecycleResumePauseEffectScope
            val context = second as Context
            val usageInfo = first as () -> UsageAlert?
            val previousCanDrawOverlays = state
            val onChangeEnablement = third as (UsageAlert) -> Unit
            val coroutineScope = fourth as CoroutineScope
            val snackbarState = sixth as SnackbarHostState
            val dailyAlertEnabled = fifth as String
            val currentCanDrawOverlays = Settings.canDrawOverlays(context)
            // After a new overlay grant, the alert is fetched at that moment. If it is null,
            // nothing is enabled, but the cache still stays true.
            if (previousCanDrawOverlays.value != currentCanDrawOverlays && currentCanDrawOverlays) {
                previousCanDrawOverlays.value = true
                val usageInfo2 = usageInfo.invoke()
                if (usageInfo2 != null) {
                    // The snackbar is launched in the given scope, so this handler returns without
                    // waiting for it to close.
                    onChangeEnablement(usageInfo2.copy(enabled = true))
                    coroutineScope.launch {
                        snackbarState.showSnackbar(dailyAlertEnabled)
                    }
                }
            }
            LifecycleResumePauseEffect.onPauseOrDispose { }
        }
        else -> {
            // The argument is the switch's new checked state.
            val isChecked = arg as Boolean
            val context = first as Context
            val onChangeEnablement = third as (UsageAlert) -> Unit
            val coroutineScope = fourth as CoroutineScope
            val snackbarHostState = sixth as SnackbarHostState
            val dailyAlertEnabled = fifth as String
            val showRequestDrawOverlayDialog = state
            val isOverlayPermissionGranted = Settings.canDrawOverlays(context)
            val currentUsageInfo = second as UsageAlert
            // With overlay permission, the switch value is applied directly and a snackbar shows
            // only when turning on. Without it, turning on just opens the request dialog and
            // leaves the alert unchanged, while turning off is applied at once. Mode 2 enables an
            // alert when the permission appears on a later resume.
            if (isOverlayPermissionGranted) {
                if (isChecked) {
                    Analytics.get().logEvent(bundleOf(), "app_alert_on")
                } else {
                    Analytics.get().logEvent(bundleOf(), "app_alert_off")
                }
                onChangeEnablement(currentUsageInfo.copy(enabled = isChecked))
                if (isChecked) {
                    coroutineScope.launch {
                        snackbarHostState.showSnackbar(dailyAlertEnabled)
                    }
                }
            } else {
                if (isChecked) {
                    showRequestDrawOverlayDialog.value = true
                } else {
                    onChangeEnablement(currentUsageInfo.copy(enabled = false))
                }
            }
            Unit
        }
    }
}
