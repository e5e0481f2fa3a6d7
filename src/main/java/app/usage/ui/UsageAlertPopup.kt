package app.usage.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.format.DurationFormatter
import app.lock.model.AlertScope
import app.ui.compose2.CompositionLocals.LocalActivity
import app.viewmodel.UsageAlertViewModel

/**
 * UsageAlertActivity's page (UsageAlertContent): the alert that QTService's deep link names (…/UsageAlertScreen/{usageAlertId})
 * on UsageAlertViewModel, as a dialog; closing it closes the activity.
 */
val UsageAlertScreenContent: @Composable () -> Unit = {
    val activity = LocalActivity.current
    val alertId = remember(activity) { activity.intent?.data?.lastPathSegment?.toLongOrNull() ?: -1L }
    val extras = remember(activity, alertId) {
        MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf("usageAlertId" to alertId)) }
    }
    val viewModel: UsageAlertViewModel = viewModel(viewModelStoreOwner = activity, extras = extras)
    UsageAlertDialog(viewModel) { activity.finish() }
}

@Composable
fun UsageAlertDialog(viewModel: UsageAlertViewModel, onDismiss: () -> Unit) {
    val alert by viewModel.alertFlow.collectAsStateWithLifecycle()
    val appName by viewModel.usageFlow.collectAsStateWithLifecycle()
    val shown = alert ?: return
    val limit = DurationFormatter.formatDuration(shown.value * 60_000L)
    val (title, message) = when (shown.type) {
        AlertScope.APP -> stringResource(R.string.app_usage_alert_title) to stringResource(R.string.app_usage_alert_message, limit)
        AlertScope.DEVICE -> stringResource(R.string.device_usage_alert_title) to stringResource(R.string.dev_usage_alert_message, limit)
        AlertScope.SCR_UNLOCKS -> stringResource(R.string.screen_unlocks_alert_title) to stringResource(R.string.screen_unlocks_alert_message, shown.value.toString())
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
        title = { Text(title) },
        text = {
            Column {
                if (shown.type == AlertScope.APP && !appName.isNullOrEmpty()) Text(appName!!, fontWeight = FontWeight.Bold)
                Text(message)
            }
        },
    )
}
