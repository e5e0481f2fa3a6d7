package app.ui.compose

import android.content.Context
import android.provider.Settings
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.paging.compose.LazyPagingItems
import app.lock.model.AccountStatus
import app.lock.model.ExportType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.UsageAlert
import java.util.concurrent.CancellationException

// Runs the actions that were put on hold until the overlay permission got granted.
fun LifecycleResumePauseEffectScope.applyPendingOverlayActions(
    context: Context,
    expandedItems: () -> MutableMap<Long, Boolean>,
    onUpdateUsageAlert: (UsageAlert) -> Unit,
    coroutineScope: CoroutineScope,
    cacheForShowTimePicker: MutableState<Pair<Boolean, Long>?>,
    cacheForSaveOrEnable: MutableState<Pair<Boolean, UsageAlert>?>,
    cacheForAddApp: MutableState<Boolean?>,
    appUsageAlerts: LazyPagingItems<UsageAlert>,
    currentUsageAlertIds: MutableState<List<Long>>,
    onClickSelectPermittedApps: () -> Unit,
): LifecyclePauseOrDisposeEffectResult {
    // Read on every resume, since the user may have changed the permission in system settings
    // while away.
    val canDrawOverlays = Settings.canDrawOverlays(context)
    val showTimePicker = cacheForShowTimePicker.value
    val saveOrEnable = cacheForSaveOrEnable.value
    val addApp = cacheForAddApp.value
    // Example: cache (false, 42) with permission now granted expands alert 42 and clears the
    // cache. If permission is still denied, the cache stays for the next resume.
    if (showTimePicker != null && showTimePicker.first != canDrawOverlays && canDrawOverlays) {
        expandedItems()[showTimePicker.second] = true
        cacheForShowTimePicker.value = null
    }
    if (saveOrEnable != null && saveOrEnable.first != canDrawOverlays && canDrawOverlays) {
        val usageAlert = saveOrEnable.second
        onUpdateUsageAlert(usageAlert)
        // The alert is saved first, then its row is collapsed; an alert without an id collapses
        // nothing.
        usageAlert.id?.let { expandedItems()[it] = false }
        cacheForSaveOrEnable.value = null
    }
    if (addApp != null && addApp != canDrawOverlays && canDrawOverlays) {
        // Records the ids currently loaded in the paging list. A failure other than cancellation
        // is ignored, which leaves the old ids in place; the cache is still cleared and the picker
        // still opens.
        runCatching {
            currentUsageAlertIds.value = appUsageAlerts.itemSnapshotList.items.mapNotNull { it.id }
        }.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        cacheForAddApp.value = null
        // The picker callback runs in a separate coroutine on the main dispatcher, after this
        // resume handler has returned.
        coroutineScope.launch(Dispatchers.Main) {
            onClickSelectPermittedApps()
        }
    }
    // Nothing needs undoing on pause, so the cleanup block is empty.
    return onPauseOrDispose { }
}

fun LazyListScope.ListWithHeaderUpdate(
    range: AccountStatus,
    ranges: ImmutableList<AccountStatus>,
    onRangeChange: (AccountStatus) -> Unit,
    rangeExpanded: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    customDateRange: LongRange?,
    fileType: ExportType,
    fileTypes: ImmutableList<ExportType>,
    onFileTypeChange: (ExportType) -> Unit,
    fileTypeExpanded: MutableState<Boolean>,
) {
    // Keys must stay unique within the enclosing lazy list; the row order is fixed: range,
    // divider, selected date, file type.
    item(key = "dataRange") {
        DataRangeItem(range, ranges, onRangeChange, rangeExpanded, showDialog)
    }
    item(key = "divider") {
        HorizontalDivider()
    }
    item(key = "selectedDate") {
        SelectedDateItem(range, customDateRange)
    }
    item(key = "fileType") {
        FileTypeItem(fileType, fileTypes, onFileTypeChange, fileTypeExpanded)
    }
}
