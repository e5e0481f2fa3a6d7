/*
 * Click action that records a timeline group as expanded or collapsed in a shared state map keyed
 * by group uid. Kind 0 treats the item as a GroupKey and stores true. Any other kind treats it as
 * a GroupMember2 and stores false. Both kinds first log today_box_touch, but only when now is set
 * and falls on today.
 */
package app.dashboard

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.model.ExpandableTimelineItem
import app.model.GroupKey
import app.model.GroupMember2
import app.model.TimelineItem
import java.time.LocalDate
import java.time.ZonedDateTime

class ExpandToggleAction(
    val now: ZonedDateTime?,
    val today: LocalDate,
    val expandedItems: SnapshotStateMap<String, Boolean>,
    item: ExpandableTimelineItem,
    val kind: Int,
) : () -> Unit {
    val item: TimelineItem = item

    override fun invoke() {
        when (kind) {
            0 -> {
                val dateTime = now
                if (dateTime != null && dateTime.toLocalDate() == today) {
                    AnalyticsHolder.analytics.logEvent("today_box_touch", bundleOf())
                }
                // Kind 0 must be paired with a GroupKey item, or this cast throws
                // ClassCastException.
                expandedItems.put((item as GroupKey).key.uid, true)
            }
            else -> {
                val dateTime2 = now
                if (dateTime2 != null && dateTime2.toLocalDate() == today) {
                    AnalyticsHolder.analytics.logEvent("today_box_touch", bundleOf())
                }
                expandedItems.put((item as GroupMember2).groupKey.uid, false)
            }
        }
    }
}
