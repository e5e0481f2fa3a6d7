/*
 * Takes the last path segment of the launching intent's URI as the alert id
 * (".../UsageAlertScreen/42" gives 42; a missing or non-numeric segment gives -1) and passes it to
 * an activity-scoped UsageAlertViewModel before showing the dialog.
 */
package app.usage.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.remind.RemindDialogScreen
import app.ui.compose2.CompositionLocals.LocalActivity
import app.viewmodel.UsageAlertViewModel

/**
 * UsageAlertActivity's page (UsageAlertContent): the alert that QTService's deep link names (…/UsageAlertScreen/{usageAlertId})
 * on UsageAlertViewModel, in RemindDialogScreen's dialog; closing it closes the activity.
 */
val UsageAlertScreenContent: @Composable () -> Unit = {
    val activity = LocalActivity.current
    val alertId = remember(activity) { activity.intent?.data?.lastPathSegment?.toLongOrNull() ?: -1L }
    val extras = remember(activity, alertId) {
        // Copying the activity's default extras keeps their other entries while adding
        // "usageAlertId" for the view model's SavedStateHandle; since the view model lives in the
        // activity's store, these extras only count when it is first created.
        MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf("usageAlertId" to alertId)) }
    }
    val viewModel: UsageAlertViewModel = viewModel(viewModelStoreOwner = activity, extras = extras)
    RemindDialogScreen.RemindDialog(viewModel)
}
