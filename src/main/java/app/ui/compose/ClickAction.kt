/*
 * Builds two click handlers as lambdas: adding an app alert, gated on the overlay permission, and
 * saving a schedule, which logs analytics then checks days and times before saving or launching a
 * snackbar.
 */
package app.ui.compose

import android.content.Context
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.os.bundleOf
import androidx.paging.compose.LazyPagingItems
import app.analytics.AnalyticsHolder
import app.events2.SessionManager
import app.lock.model.EventType
import app.sellarel.ui.showDaySelectionSnackbar
import app.sellarel.ui.showResourceSnackbar
import app.model.AppUsageAlert
import app.model.ScheduledLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Each click logs and calls setAppUsage before the permission check, so both run even when the
 * overlay dialog is shown instead.
 */
fun LazyItemScope.addAppClickAction(
    setAppUsage: () -> Unit,
    context: Context,
    onClickSelectPermittedApps: () -> Unit,
    appUsageAlerts: LazyPagingItems<AppUsageAlert>,
    currentUsageAlertIds: MutableState<List<Long>>,
    cacheForAddApp: MutableState<Boolean>,
    showRequestDrawOverlayDialog: MutableState<Boolean>,
): () -> Unit = {
    AnalyticsHolder.getAnalytics().logEvent("alert_app_plus_btn", bundleOf())
    setAppUsage()
    if (Settings.canDrawOverlays(context)) {
        val result = runCatching {
            // Records the ids of the alerts currently loaded in the paging snapshot, dropping null
            // ids, before the selection screen opens.
            currentUsageAlertIds.value = appUsageAlerts.itemSnapshotList.items.mapNotNull { it.id }
        }
        // Only cancellation is passed on; other failures still open the app selection
        val error = result.exceptionOrNull()
        if (error is CancellationException) {
            throw error
        }
        onClickSelectPermittedApps()
    } else {
        // Without overlay permission the selection is not opened; the flag is cleared and the
        // request dialog shown.
        cacheForAddApp.value = false
        showRequestDrawOverlayDialog.value = true
    }
}

/**
 * The event logged depends on whether scheduledLock is null; validation then checks in order: no
 * days selected, then an end earlier than the start.
 */
fun saveScheduleClickAction(
    scheduledLock: ScheduledLock?,
    daysOfWeek: () -> SnapshotStateList<*>,
    coroutineScope: CoroutineScope,
    startTime: () -> Long,
    endTime: () -> Long,
    onClickSave: () -> Unit,
    snackbarHostState: SnackbarHostState,
    activity: ComponentActivity,
): () -> Unit = {
    if (scheduledLock == null) {
        AnalyticsHolder.getAnalytics().logEvent("sc_break_profile_save", bundleOf())
    } else {
        SessionManager.record(EventType.Custom1)
        AnalyticsHolder.getAnalytics().logEvent("sc_new_save", bundleOf())
    }
    if (daysOfWeek().isEmpty()) {
        coroutineScope.launch { showDaySelectionSnackbar(snackbarHostState) }
    } else if (startTime() > endTime()) {
        // An end before the start is only accepted for a range running over midnight
        if (startTime() >= 720L && endTime() < 720L) {
            // For example start 800 and end 300 saves, while start 600 and end 300 falls to the
            // snackbar.
            onClickSave()
        } else {
            coroutineScope.launch { showResourceSnackbar(activity, snackbarHostState) }
        }
    } else {
        onClickSave()
    }
}
