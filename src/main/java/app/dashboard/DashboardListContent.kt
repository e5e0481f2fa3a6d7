/*
 * Lays out one page's rows into a LazyListScope when an instance is invoked. A summary card, a
 * sticky date header and a divider come first, followed by one of three things: usage report rows,
 * an empty-state placeholder, or rows built from fakeItems while loading. Keys are prefixed with
 * the usage date, or with index while usage is null, so items from different pages get distinct
 * keys.
 */
package app.dashboard

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.model.TimelineData
import java.time.LocalDate
import java.time.ZonedDateTime
import androidx.compose.ui.graphics.Color
import navigation.SwitchLambda

class DashboardListContent(
    private val usage: TimelineData?,
    private val index: Int,
    private val isLoading: Boolean,
    private val fakeItems: List<Int>,
    private val selectedUsage: TimelineData?,
    private val usageTime: Color,
    private val showLoadingDialog: MutableState<Boolean>,
    private val spacerHeight: Color,
    private val showMission: Boolean,
    private val date: LocalDate?,
    private val today: LocalDate,
    private val onClickViewMission: OnRefresh,
    private val expandedItems: SnapshotStateMap<String, Boolean>,
    private val now: ZonedDateTime?,
    private val onClickAppIcon: OnPageChanged
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(listScope: LazyListScope) {
        // app usage
        listScope.item (
            key = "${usage?.date ?: index}AppUsageCard",
            contentType = "AppUsageCard"
        ) {
            SummaryBarItem(selectedUsage, usage, isLoading, usageTime, showLoadingDialog)(this)
        }
        listScope.stickyHeader(
            key = "${usage?.date ?: index}Mission",
            contentType = "Mission"
        ) {
            DateHeaderItem(spacerHeight, showMission, usage, date, today, onClickViewMission)(this)
        }
        listScope.item(
            key = "${usage?.date ?: index}Spacer",
            contentType = "Spacer"
        ) { DividerItem(spacerHeight)(this) }
        // Report rows need both a finished load and loaded usage; otherwise the else-if branch
        // below is tried.
        if (!isLoading && usage != null) {
            val items = usage.usageReports
            if (items.isEmpty()) { listScope.item(
                key = "${usage.date}EmptyScreen",
                contentType = "EmptyScreen"
            ) { PlaceholderContent() }
            } else {
                if (items.isNotEmpty() && !showLoadingDialog.value) {
                    // ItemNameMapper built with 0 and 1 fills the key and content-type slots of
                    // items, and rows are added only while the loading dialog is hidden.
                    listScope.items(items.size, ItemNameMapper(usage, 0) as (Int) -> Any, ItemNameMapper(usage, 1) as (Int) -> Any?) {
                        TimelineItemsRenderer(usage, usageTime, expandedItems, spacerHeight, now,
                            today, onClickAppIcon)(this, it)
                    }
                }
            }
        } else if (!showLoadingDialog.value) {
            val items = fakeItems
            listScope.items(
                items.size,
                SwitchLambda(18) as (Int) -> Any,
                { index: Int -> items[index].javaClass.simpleName }
            ) { SpacedColumnItem(usageTime)(this, it) }
        }
    }
}
