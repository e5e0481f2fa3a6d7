/*
 * Shows a usage alert as a Material 3 dialog. RemindDialog collects the alert and the app's name
 * from a UsageAlertViewModel's flows, in step with the lifecycle. It passes them to Show with a
 * dismiss action that finishes the current activity and with no remind action. Show picks the
 * title and message strings by the alert's scope and builds the dialog from them.
 */
package app.remind

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.format.DurationFormatter
import app.lock.model.AlertScope
import app.model.UsageAlert
import app.ui.compose2.CompositionLocals.LocalActivity
import app.viewmodel.UsageAlertViewModel

/** The usage alert's dialog (UsageAlertActivity, the usage-alert destination): the alert that went off, over its app's name. */
object RemindDialogScreen {
    /** The alert of the route's usageAlertId ([viewModel] null: the destination's own); closing it closes the activity. */
    @JvmStatic
    @Composable
    fun RemindDialog(viewModel: UsageAlertViewModel?) {
        val model = viewModel ?: hiltViewModel<UsageAlertViewModel>()
        val activity = LocalActivity.current
        val alert by model.alertFlow.collectAsStateWithLifecycle()
        val appName by model.usageFlow.collectAsStateWithLifecycle()
        // Nothing is drawn until the alert flow holds an alert. The composable returns early and
        // composes again when the flow emits one.
        val shown = alert ?: return
        // Passing null as the remind action means this dialog offers only OK.
        Show(shown, appName.orEmpty(), { activity.finish() }, null)
    }

    /** The alert's title and message for its kind; OK dismisses it, and "Alert after" is offered when there is a [onClickRemindAfter]. */
    @Composable
    fun Show(usageAlert: UsageAlert, appName: String, onClickDismissAlert: (UsageAlert) -> Unit, onClickRemindAfter: ((UsageAlert) -> Unit)?) {
        // For app and device alerts, value is read as minutes and turned into the milliseconds the
        // formatter takes. For example, 30 gives 30 × 60,000 = 1,800,000 ms. The same text also
        // labels the remind button.
        val limit = DurationFormatter.formatDuration(usageAlert.value * 60_000L)
        // This when has no else branch, so it must name every AlertScope entry. Screen-unlock
        // alerts show the plain count instead of a duration.
        val (title, message) = when (usageAlert.type) {
            AlertScope.APP -> stringResource(R.string.app_usage_alert_title) to stringResource(R.string.app_usage_alert_message, limit)
            AlertScope.DEVICE -> stringResource(R.string.device_usage_alert_title) to stringResource(R.string.dev_usage_alert_message, limit)
            AlertScope.SCR_UNLOCKS ->
                stringResource(R.string.screen_unlocks_alert_title) to stringResource(R.string.screen_unlocks_alert_message, usageAlert.value.toString())
        }
        // Tapping outside the dialog or pressing back runs the same action as OK. dismissButton is
        // null when no remind action is given, so the dialog then shows OK alone.
        AlertDialog(
            onDismissRequest = { onClickDismissAlert(usageAlert) },
            confirmButton = { TextButton(onClick = { onClickDismissAlert(usageAlert) }) { Text(stringResource(R.string.ok)) } },
            dismissButton = onClickRemindAfter?.let { remind ->
                { TextButton(onClick = { remind(usageAlert) }) { Text(stringResource(R.string.app_usage_alert_button, limit)) } }
            },
            title = { Text(title) },
            text = {
                Column {
                    // The app's name appears in bold above the message only for app-scope alerts,
                    // and only when the name flow gave a non-empty value.
                    if (usageAlert.type == AlertScope.APP && appName.isNotEmpty()) Text(appName, fontWeight = FontWeight.Bold)
                    Text(message)
                }
            },
        )
    }
}
