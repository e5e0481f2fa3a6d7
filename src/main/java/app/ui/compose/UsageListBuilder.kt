/*
 * Emits the items of a lazy list in one of two modes fixed by the constructor used: kind 0 lays
 * out device and screen-unlock alert rows, an apps header, then one row per paged app; kind 1 lays
 * out one chart item per paged period and, when the row is scrolled near its end, enqueues
 * PeriodDataWorker. Each constructor fills only its own mode's lateinit fields, and invoke reads
 * only those, since touching an unset one throws UninitializedPropertyAccessException. The Ref
 * holders and MutableState fields are shared with the caller, so flags written in invoke persist
 * across calls.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import com.fenvarex.appdetox.qualitytime.worker.PeriodDataWorker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class UsageListBuilder : (LazyListScope) -> Unit
{
    // 0: usage alert list, 1: period chart row
    private val kind : Int
    // This and coroutineScope are the only fields both constructors set; each mode hands them to
    // its rows.
    private val alertTime : Long
    private val coroutineScope : CoroutineScope

    // Fields from here through onClickDeleteUsageAlert are set only by the alert-list constructor
    // and stay uninitialized in chart mode.
    private lateinit var context : Context
    private lateinit var snackbarState : SnackbarHostState
    private lateinit var showDrawOverlayDialog : MutableState<Boolean>
    private lateinit var showTimePicker : MutableState<Boolean>
    private lateinit var cacheForSaveOrEnable : MutableState<CacheForUpdateTimer?>
    private lateinit var currentUsageAlertIds : MutableState<Set<Int>>
    private lateinit var cacheForAddApp : MutableState<CacheForAddApp>
    private lateinit var pagingItems : LazyPagingItems<AppUsageDataRoom>
    private lateinit var dailyAlertEnabled : String
    private lateinit var deviceUsageAlert : () -> Any?
    private lateinit var expandedItems : () -> Any?
    private lateinit var setAppUsage : () -> Unit
    private lateinit var screenUnlockUsageAlert : () -> Any?
    private lateinit var onClickSelectPermittedApps : () -> Unit
    private lateinit var onUpdateUsageAlert : (UsageType) -> Unit
    private lateinit var onClickDeleteUsageAlert : (entryId : Int) -> Unit

    // Fields from here on are set only by the chart constructor and stay uninitialized in
    // alert-list mode.
    private lateinit var pagedChartData : LazyPagingItems<PeriodChartData>
    private lateinit var lazyRowState : LazyListState
    // The three Ref boxes are mutated in invoke and shared with whoever passed them, so their
    // values outlive a single call: lastTotalCount keeps the item count at the last enqueue,
    // isLoading is only ever set to true by this class, and request keeps the most recently
    // created work request.
    private lateinit var lastTotalCount : Ref.IntRef
    private lateinit var isLoading : Ref.BooleanRef
    private lateinit var request : Ref.ObjectRef<OneTimeWorkRequest?>
    private lateinit var accessToken : String
    private lateinit var showLoadingDialog : MutableState<Boolean>
    // Only read through value when enqueueing, so a not-yet-initialized Lazy stays untouched until
    // the first load.
    private lateinit var applicationEntryPoint : Lazy<ApplicationEntryPoint>
    private lateinit var period : IntervalDuration
    private lateinit var labelMedium : TextStyle
    private lateinit var maxOfTotal : MutableState<Boolean>
    private lateinit var minOfTotal : MutableState<Boolean>
    private lateinit var totalValueText : MutableState<String>
    private lateinit var textMeasurer : TextMeasurer
    private lateinit var density : Density
    private lateinit var isSystemInDarkTheme : MutableState<Boolean>

    // Alert-list constructor; it fixes kind at 0 and leaves every chart field unset.
    internal constructor(
        alertTime : Long,
        coroutineScope : CoroutineScope,
        context : Context,
        snackbarState : SnackbarHostState,
        showDrawOverlayDialog : MutableState<Boolean>,
        showTimePicker : MutableState<Boolean>,
        cacheForSaveOrEnable : MutableState<CacheForUpdateTimer?>,
        currentUsageAlertIds : MutableState<Set<Int>>,
        cacheForAddApp : MutableState<CacheForAddApp>,
        pagingItems : LazyPagingItems<AppUsageDataRoom>,
        dailyAlertEnabled : String,
        deviceUsageAlert : () -> Any?,
        expandedItems : () -> Any?,
        setAppUsage : () -> Unit,
        screenUnlockUsageAlert : () -> Any?,
        onClickSelectPermittedApps : () -> Unit,
        onUpdateUsageAlert : (UsageType) -> Unit,
        onClickDeleteUsageAlert : (entryId : Int) -> Unit,
    )
    {
        // kind is a val assigned in each constructor, so a builder never switches mode.
        this.kind = 0
        this.pagingItems = pagingItems
        this.deviceUsageAlert = deviceUsageAlert
        this.expandedItems = expandedItems
        this.setAppUsage = setAppUsage
        this.context = context
        this.showDrawOverlayDialog = showDrawOverlayDialog
        this.showTimePicker = showTimePicker
        this.onUpdateUsageAlert = onUpdateUsageAlert
        this.coroutineScope = coroutineScope
        this.snackbarState = snackbarState
        this.dailyAlertEnabled = dailyAlertEnabled
        this.cacheForSaveOrEnable = cacheForSaveOrEnable
        this.screenUnlockUsageAlert = screenUnlockUsageAlert
        this.onClickSelectPermittedApps = onClickSelectPermittedApps
        this.alertTime = alertTime
        this.currentUsageAlertIds = currentUsageAlertIds
        this.cacheForAddApp = cacheForAddApp
        this.onClickDeleteUsageAlert = onClickDeleteUsageAlert
    }

    // Chart constructor; it fixes kind at 1 and leaves every alert-list field unset.
    internal constructor(
        pagedChartData : LazyPagingItems<PeriodChartData>,
        lazyRowState : LazyListState,
        lastTotalCount : Ref.IntRef,
        isLoading : Ref.BooleanRef,
        request : Ref.ObjectRef<OneTimeWorkRequest?>,
        accessToken : String,
        showLoadingDialog : MutableState<Boolean>,
        applicationEntryPoint : Lazy<ApplicationEntryPoint>,
        coroutineScope : CoroutineScope,
        period : IntervalDuration,
        labelMedium : TextStyle,
        maxOfTotal : MutableState<Boolean>,
        minOfTotal : MutableState<Boolean>,
        totalValueText : MutableState<String>,
        textMeasurer : TextMeasurer,
        density : Density,
        isSystemInDarkTheme : MutableState<Boolean>,
        alertTime : Long,
    )
    {
        this.kind = 1
        this.pagedChartData = pagedChartData
        this.lazyRowState = lazyRowState
        this.lastTotalCount = lastTotalCount
        this.isLoading = isLoading
        this.request = request
        this.accessToken = accessToken
        this.showLoadingDialog = showLoadingDialog
        this.applicationEntryPoint = applicationEntryPoint
        this.coroutineScope = coroutineScope
        this.period = period
        this.labelMedium = labelMedium
        this.maxOfTotal = maxOfTotal
        this.minOfTotal = minOfTotal
        this.totalValueText = totalValueText
        this.textMeasurer = textMeasurer
        this.density = density
        this.isSystemInDarkTheme = isSystemInDarkTheme
        this.alertTime = alertTime
    }

    // Declares every item anew on each call, so the key strings and the enqueue guard below must
    // hold up under repeated invocation.
    override fun invoke(
        lazyListScope : LazyListScope,
    )
    {
        // Any kind other than 0 takes the chart branch; the constructors only produce 0 or 1.
        when( kind )
        {
            0 ->
            {
                // 디바이스 사용시간
                lazyListScope.item(
                    key = "device",
                ) {
                    // The fixed keys of these leading rows share one key space with the
                    // package-name keys below, so no app may have a packageName equal to one of
                    // them.
                    UsageDeviceHeaderContent()
                }

                lazyListScope.item(
                    key = "deviceUsageAlert",
                ) {
                    // Device, screen-unlock and app rows all receive the same expandedItems,
                    // cacheForSaveOrEnable and dialog flags, so they share that state.
                    UsageDeviceItemContent(
                        setDeviceUsageAlert = deviceUsageAlert,
                        expandedItems = expandedItems,
                        setAppUsage = setAppUsage,
                        context = context,
                        showDrawOverlayDialog = showDrawOverlayDialog,
                        showTimePicker = showTimePicker,
                        onUpdateUsageAlert = onUpdateUsageAlert,
                        coroutineScope = coroutineScope,
                        snackbarState = snackbarState,
                        dailyAlertEnabled = dailyAlertEnabled,
                        cacheForSaveOrEnable = cacheForSaveOrEnable,
                    )
                }

                lazyListScope.item(
                    key = "deviceDivider",
                ) {
                    DeviceDividerItemContent()
                }

                lazyListScope.item(key = "screenUnlocksAlert") {
                    UsageScreenItemContent(
                        setScreenUnlockUsageAlert = screenUnlockUsageAlert,
                        expandedItems = expandedItems,
                        context = context,
                        cacheForSaveOrEnable = cacheForSaveOrEnable,
                        showDrawOverlayDialog = showDrawOverlayDialog,
                        showTimePicker = showTimePicker,
                        onUpdateUsageAlert = onUpdateUsageAlert,
                        setDeviceUsageAlert = deviceUsageAlert
                    )
                }

                lazyListScope.item(key = "categoryDivider") {
                    UsageCategoryDividerContent()
                }

                lazyListScope.item(key = "app") {
                    // Only this row gets currentUsageAlertIds, cacheForAddApp and
                    // onClickSelectPermittedApps.
                    UsageAppItemContent(
                        onClickSelectPermittedApps = onClickSelectPermittedApps,
                        alertTime = alertTime,
                        setAppUsage = setAppUsage,
                        context = context,
                        pagingItems = pagingItems,
                        currentUsageAlertIds = currentUsageAlertIds,
                        cacheForAddApp = cacheForAddApp,
                        showDrawOverlayDialog = showDrawOverlayDialog,
                    )
                }

                // One row per loaded or placeholder app: itemKey uses packageName for loaded
                // items, and a null packageName throws there via !!; placeholders get an
                // index-based key from the paging library. Duplicate package names would give
                // duplicate keys, which the lazy list rejects.
                lazyListScope.items(
                    count = pagingItems.itemCount,
                    key = pagingItems.itemKey { it.packageName!! },
                    contentType = pagingItems.itemContentType { "RoomItem" },
                ) { index : Int ->
                    UsageAppItem(
                        index = index,
                        pagingItems = pagingItems,
                        expandedItems = expandedItems,
                        alertTime = alertTime,
                        context = context,
                        showDrawOverlayDialog = showDrawOverlayDialog,
                        showTimePicker = showTimePicker,
                        coroutineScope = coroutineScope,
                        onUpdateUsageAlert = onUpdateUsageAlert,
                        snackbarState = snackbarState,
                        dailyAlertEnabled = dailyAlertEnabled,
                        cacheForSaveOrEnable = cacheForSaveOrEnable,
                        onClickDeleteUsageAlert = onClickDeleteUsageAlert
                    )
                }
            }

            else ->
            {
                // Enqueue the period data worker once the row is scrolled close to the end of the loaded items
                if (
                    pagedChartData.itemSnapshotList.size > 3 &&
                    pagedChartData.itemSnapshotList.size - 8 <= lazyRowState.firstVisibleItemIndex &&
                    lastTotalCount.element != pagedChartData.itemSnapshotList.size &&
                    !isLoading.element
                )
                {
                    // Reached only when more than 3 items are loaded and the first visible index
                    // is at least size - 8, e.g. index 12 or later of 20. Setting the flag first stops a
                    // later invoke from enqueueing again while the load is pending.
                    isLoading.element = true
                    // Shared with the caller, this flag exposes that a load is in flight.
                    showLoadingDialog.value = true
                    // Records the size that triggered this load; the same size can't trigger
                    // again, so with 20 items the next enqueue waits until the count changes to
                    // some other value and isLoading is false again.
                    lastTotalCount.element = pagedChartData.itemSnapshotList.size

                    // lastDate is the date of the first visible item, e.g. item 14 when 20 are
                    // loaded and index 14 leads the row; a placeholder at that index yields a null
                    // date in the input data.
                    request.element = PeriodDataWorker.createWorkRequest(
                        workDataOf(
                            "accessToken" to accessToken,
                            "lastDate" to pagedChartData.itemSnapshotList[lazyRowState.firstVisibleItemIndex]?.date,
                        )
                    )

                    // KEEP under the fixed unique name means that while an earlier
                    // PeriodDataWorker is still pending or running, this request is dropped and
                    // the existing one continues.
                    applicationEntryPoint.value.workManager().enqueueUniqueWork(
                        "PeriodDataWorker",
                        ExistingWorkPolicy.KEEP,
                        request.element!!,
                    )
                }

                // Chart items are keyed by date, so each date must appear once; placeholders again
                // get index-based keys, and every item shares the PeriodChartData content type for
                // reuse.
                lazyListScope.items(
                    count = pagedChartData.itemCount,
                    key = pagedChartData.itemKey { it.date },
                    contentType = pagedChartData.itemContentType { "PeriodChartData" },
                ) { index : Int ->
                    PeriodChartItem(
                        index = index,
                        coroutineScope = coroutineScope,
                        lazyRowState = lazyRowState,
                        pagedChartData = pagedChartData,
                        period = period,
                        labelMedium = labelMedium,
                        maxOfTotal = maxOfTotal,
                        minOfTotal = minOfTotal,
                        totalValueText = totalValueText,
                        textMeasurer = textMeasurer,
                        density = density,
                        isSystemInDarkTheme = isSystemInDarkTheme,
                        alertTime = alertTime,
                    )
                }
            }
        }
    }
}
