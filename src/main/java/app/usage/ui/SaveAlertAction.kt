/*
 * Click handler that saves an app usage alert. It logs a save or re-save event depending on
 * whether an alert already exists, builds the alert with the entered duration and marks it active,
 * then checks the overlay permission. With the permission, the alert goes to onConfirm and a
 * snackbar is shown. Without it, the alert is held in dialogState and the permission dialog opens.
 */
package app.usage.ui

import android.content.Context
import android.provider.Settings
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.lock.model.AlertScope
import app.model.UsageAlert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class SaveAlertAction(
    private val existingAlert: UsageAlert?,
    private val timeLimitInput: Ref.LongRef,
    private val packageName: () -> String,
    private val context: Context,
    private val onConfirm: (UsageAlert) -> Unit,
    private val parentCoroutineScope: CoroutineScope,
    private val overlayDialog: MutableState<Boolean>,
    private val snackbar: SnackbarHostState,
    private val alertDialog: String,
    private val dialogState: MutableState<Pair<Boolean, UsageAlert>?>,
    private val permissionDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke(): Unit {
        val hostState = existingAlert

        if (hostState == null) {
            AnalyticsHolder.getAnalytics().logEvent(
                bundleOf(),
                "app_alert_save_btn"
            )
        } else {
            AnalyticsHolder.getAnalytics().logEvent(
                bundleOf(),
                "app_alert_resave_btn"
            )
        }

        // copy keeps the existing alert's id, scope and package. A new alert starts with a null id
        // and APP scope.
        val alertToSave = if (existingAlert != null) {
            existingAlert.copy(
                duration = timeLimitInput.element,
                isActive = true
            )
        } else {
            UsageAlert(
                id = null,
                scope = AlertScope.APP,
                duration = timeLimitInput.element,
                packageName = packageName(),
                isActive = true
            )
        }

        // onConfirm runs only if the app may draw over other apps.
        if (Settings.canDrawOverlays(context)) {
            onConfirm(alertToSave)
            overlayDialog.value = false
            val block = SnackbarMessageEffect(
                snackbar,
                alertDialog
            )
            // The block runs in a coroutine on the parent scope, so this handler returns without
            // waiting for the snackbar.
            parentCoroutineScope.launch(block = block)
        } else {
            // Keep the alert until the overlay permission is granted
            dialogState.value = Pair(false, alertToSave)
            permissionDialog.value = true
        }
    }
}
