/*
 * Renders one timeline row by taking the entry at index in state.usageReports and dispatching on
 * its type to the matching mission UI item. Group rows write expanded or collapsed flags into the
 * shared expandedItems map through ExpandToggleAction. App rows pass clicks to onItemClick through
 * AppClickHandler. Entries of any other type draw nothing.
 */
package app.dashboard

import app.action.ActionHandler
import app.ui.compose2.safeClickable
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import app.model.TimelineData
import app.model.TimelineItem
import app.model.GroupKey
import app.model.GroupMember
import app.model.GroupMember2
import app.model.NormalUsageState
import app.model.NormalDiffEntry
import app.mission.ui.usageDiffItem
import app.mission.ui.usageGapItem
import app.mission.ui.usageGroupItem
import app.mission.ui.usageMemberItem
import app.mission.ui.usageStateItem
import java.time.LocalDate
import java.time.ZonedDateTime

class TimelineItemsRenderer(
    val state: TimelineData,
    val lineColor: Color,
    val expandedItems: SnapshotStateMap<String, Boolean>,
    val todayColor: Color,
    val now: ZonedDateTime?,
    val today: LocalDate,
    val onItemClick: (String, String) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must address an existing entry of state.usageReports.
        val entry: TimelineItem = state.usageReports[index]
        val shape: Shape = RectangleShape
        // The item composables take colours as Long, so lineColor is converted through its ARGB
        // Int.
        val containerColor = lineColor.toArgb().toLong()
        val modifier = with(scope) { Modifier.fillParentMaxWidth(1f).background(todayColor, shape).animateItem() }

        when (entry) {
            is GroupKey -> {
                // Rebuilt whenever now, today, the map or the entry changes, so the today check
                // and the target uid stay current. Kind 0 marks the group as expanded.
                val onToggle = remember(now, today, expandedItems, entry) { ExpandToggleAction(now, today, expandedItems, entry, 0) }
                usageGroupItem(entry, containerColor, expandedItems, modifier.safeClickable(onClick = onToggle))
            }
            is GroupMember2 -> {
                // Built only when nothing is stored, so it keeps the onItemClick captured on first
                // composition.
                // kind 0 logs timeline_app_btn, then forwards to onItemClick.
                val onAppClick = remember { AppClickHandler(onItemClick, 0) }
                // Kind 1 stores false under the member's group uid, which collapses the group the
                // member belongs to.
                val onToggle = remember(now, today, expandedItems, entry) { ExpandToggleAction(now, today, expandedItems, entry, 1) }
                // The lambda returns the map itself, so the item reads live expand flags. The
                // unchecked cast retypes it for usageMemberItem.
                val onCollapse = remember(expandedItems) { { expandedItems } }
                usageMemberItem(entry, containerColor, onCollapse as () -> Map<Any, Boolean>, onAppClick, modifier.safeClickable(onClick = onToggle))
            }
            is NormalUsageState -> {
                // AppClickHandler handles kind 1 the same way as kind 0, so tapping a state row
                // also logs timeline_app_btn before calling onItemClick.
                val onAppClick = remember { AppClickHandler(onItemClick, 1) }
                usageStateItem(entry, containerColor, onAppClick, modifier)
            }
            is GroupMember -> {
                val onEditClick = remember(expandedItems) { { expandedItems } }
                val providerAction = remember(expandedItems, entry) { ActionHandler(expandedItems, entry, 25) }
                // A z-index of 0.9 keeps gap rows below date headers, which use a z-index of 1.
                usageGapItem(entry, onEditClick as () -> Map<Any, Boolean>, modifier.zIndex(0.9f).safeClickable(onClick = providerAction as () -> Unit))
            }
            is NormalDiffEntry -> usageDiffItem(entry, modifier)
            else -> {}
        }
    }
}
