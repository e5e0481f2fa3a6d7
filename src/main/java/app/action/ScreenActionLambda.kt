/*
 * Implements one-argument callbacks for several screens, with kind choosing the behaviour and the
 * two captured values cast to what that kind needs. Some branches are toggle and permission
 * handlers that update MutableState or SnapshotStateList values and log analytics events. Others
 * add keyed items to a LazyListScope, launch view-model saves on Dispatchers.IO, or cancel a
 * Retrofit call. No state is shared between kinds, so each instance depends only on its two
 * captures and the argument it receives.
 */
package app.action

import android.Manifest
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.analytics.AnalyticsHolder
import app.common.ForEachThemeLambda
import app.model.Period
import app.ui.compose.ExportItem
import app.ui.compose.ListItemBlock
import app.ui.compose.PagedItemContent
import app.ui.compose.PremiumListItem
import app.ui.compose.SecondaryListItem
import app.ui.compose.ShareTopAppsItem
import app.viewmodel.ForEachKeyLambda
import app.viewmodel.HistoryViewModel
import app.viewmodel.UsageAlertViewModel2
import app.viewmodel.UsageBatchSaveContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import java.time.DayOfWeek

class ScreenActionLambda(
    val captured1: Any?,
    val captured2: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The generic casts are unchecked, so a capture of the right class but the wrong element type
     * fails only later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val isGranted = value as Boolean
                val activity = captured1 as ComponentActivity
                val showDenyAlertDialog = captured2 as MutableState<Boolean>
                // The deny dialog is raised only for a refusal where no rationale should be shown;
                // a grant, or a refusal that still expects a rationale, leaves it unchanged.
                val isDenied = !isGranted && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)
                if (isDenied) {
                    showDenyAlertDialog.value = true
                }
                Unit
            }

            1 -> {
                val lazyListScope = value as LazyListScope
                val pagedRankingData = captured1 as LazyPagingItems<Any>
                val context = captured2 as Context
                val itemCount = pagedRankingData.itemCount
                // Row keys and content types come from the paging-compose helpers itemKey and
                // itemContentType, and each row's content receives the paging items and the
                // context.
                val key = pagedRankingData.itemKey(ForEachThemeLambda(12))
                val contentType = pagedRankingData.itemContentType(ForEachThemeLambda(13))
                val content = PagedItemContent(pagedRankingData, context)
                val composable = ComposableLambdaImpl(835027460, content, true)
                lazyListScope.items(itemCount, key, contentType, composable)
                Unit
            }

            2 -> {
                val list = value as SnapshotStateList<*>
                val onPopBackStack = captured2 as () -> Any?
                val this_ = captured1 as HistoryViewModel
                // The save is launched in viewModelScope and is not awaited, so onPopBackStack
                // runs right away, before the save finishes; kind 4 behaves the same way.
                this_.viewModelScope.launch(Dispatchers.IO, block = ForEachKeyLambda(list, this_, null))
                onPopBackStack.invoke()
                Unit
            }

            3 -> {
                val isChecked = value as Boolean
                val selectedApps = captured1 as SnapshotStateList<Any?>
                val appPair = captured2 as Pair<*, *>
                if (isChecked) {
                    // Adding appends even when the app is already in the list, and remove drops
                    // only one occurrence.
                    selectedApps.add(appPair.first)
                } else {
                    selectedApps.remove(appPair.first)
                }
                Unit
            }

            4 -> {
                val list = value as SnapshotStateList<*>
                val onPopBackStack = captured2 as () -> Any?
                val this_ = captured1 as UsageAlertViewModel2
                this_.viewModelScope.launch(Dispatchers.IO, block = UsageBatchSaveContinuation(list, this_, null))
                onPopBackStack.invoke()
                Unit
            }

            5 -> {
                val lazyListScope = value as LazyListScope
                val onClickGenerateSummary = captured1 as (Any?) -> Any?
                val onClickShareTopApps = captured2 as (Any?) -> Any?
                val content1 = PremiumListItem(onClickGenerateSummary)
                val composable1 = ComposableLambdaImpl(-1001976452, content1, true)
                // Five items are added in a fixed order under string keys that must stay unique in
                // the list. The two summary items share onClickGenerateSummary and the three
                // top-apps items share onClickShareTopApps.
                lazyListScope.item(key = "todaySummary", content = composable1)
                val content2 = ComposableLambdaImpl(
                    -347584283,
                    SecondaryListItem(onClickGenerateSummary),
                    true
                )
                lazyListScope.item(key = "yesterdaySummary", content = content2)
                val content3 = ComposableLambdaImpl(
                    -482166972,
                    ListItemBlock(onClickShareTopApps),
                    true
                )
                lazyListScope.item(key = "myTop5AppsToday", content = content3)
                val content4 = ComposableLambdaImpl(
                    -616749661,
                    ShareTopAppsItem(onClickShareTopApps),
                    true
                )
                lazyListScope.item(key = "myTop5AppsYesterday", content = content4)
                val content5 = ComposableLambdaImpl(
                    -751332350,
                    ExportItem(onClickShareTopApps),
                    true
                )
                lazyListScope.item(key = "myTop5AppsThisWeek", content = content5)
                Unit
            }

            6 -> {
                val checked = value as Boolean
                val onChangeTrackingAllowed = captured1 as (Any?) -> Any?
                val showConfirmDialog = captured2 as MutableState<Boolean>
                // Unchecking only opens the confirm dialog and does not call
                // onChangeTrackingAllowed, while checking calls it with true at once. Both paths
                // then log an on or off event, so unchecking logs tracking_device_pop and then
                // tracking_device_off.
                if (!checked) {
                    AnalyticsHolder.getInstance().logEvent(bundleOf(), "tracking_device_pop")
                    showConfirmDialog.value = true
                } else {
                    onChangeTrackingAllowed.invoke(true)
                }
                if (checked) {
                    AnalyticsHolder.getInstance().logEvent(bundleOf(), "tracking_device_on")
                } else {
                    AnalyticsHolder.getInstance().logEvent(bundleOf(), "tracking_device_off")
                }
                Unit
            }

            7 -> {
                val it = value as Boolean
                val period = captured1 as Period
                val onDropDownMenuExpandedChanged = captured2 as (Any?) -> Any?
                when (period.ordinal) {
                    0 -> AnalyticsHolder.getInstance().logEvent(bundleOf(), "daily_option")
                    1 -> AnalyticsHolder.getInstance().logEvent(bundleOf(), "weekly_option")
                    else -> throw NoWhenBranchMatchedException()
                }
                onDropDownMenuExpandedChanged.invoke(it)
                Unit
            }

            8 -> {
                val deferred = captured1 as CompletableDeferred<*>
                val call = captured2 as Call<*>
                // Cancellation flows one way: once the deferred is cancelled, the call is
                // cancelled if it is not already. An active or completed deferred leaves the call
                // alone.
                if (deferred.isCancelled && !call.isCanceled) {
                    call.cancel()
                }
                Unit
            }

            else -> {
                val isChecked = value as Boolean
                val day = captured1 as DayOfWeek
                val daysOfWeek = captured2 as () -> Any?
                val title = when (day) {
                    DayOfWeek.MONDAY -> "sc_break_profile_day_mon"
                    DayOfWeek.TUESDAY -> "sc_break_profile_day_tue"
                    DayOfWeek.WEDNESDAY -> "sc_break_profile_day_wed"
                    DayOfWeek.THURSDAY -> "sc_break_profile_day_thu"
                    DayOfWeek.FRIDAY -> "sc_break_profile_day_fri"
                    DayOfWeek.SATURDAY -> "sc_break_profile_day_sat"
                    DayOfWeek.SUNDAY -> "sc_break_profile_day_sun"
                }
                AnalyticsHolder.getInstance().logEvent(bundleOf(), title)
                // The day list is fetched from daysOfWeek each time rather than held, and the day
                // is added or removed only after the event is logged.
                if (isChecked) {
                    (daysOfWeek.invoke() as SnapshotStateList<DayOfWeek>).add(day)
                } else {
                    (daysOfWeek.invoke() as SnapshotStateList<DayOfWeek>).remove(day)
                }
                Unit
            }
        }
    }
}
