/*
 * Fills a LazyListScope from paged BreakProfile entries. An empty source yields one fixed
 * empty-state item. Otherwise each index becomes a sticky header, a swipeable row or a date item,
 * depending on what peek returns. Keys come from each item's key, and content types come from its
 * class simple name.
 */
package app.sellarel.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.model.BreakProfile
import app.model.DateKey
import app.model.MutedNotificationKey

/**
 * highlight is shared by headers and rows. onDismiss, context, activity and expandedItems are
 * passed unchanged to each SwipeableBreakItem.
 */
class MutedNotificationsList(
    private val mutedNotifications: LazyPagingItems<BreakProfile>,
    private val highlight: Boolean,
    private val onDismiss: (Any?) -> Unit,
    private val context: Context,
    private val activity: ComponentActivity,
    private val expandedItems: SnapshotStateMap<Long, Boolean>,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        val lazyListScope = o as LazyListScope

        // With zero items, the constant key mutedNotificationsEmpty is used, so the list holds
        // exactly one entry.
        if (mutedNotifications.itemCount == 0) {
            lazyListScope.item("mutedNotificationsEmpty", "MutedNotificationsEmpty") { MutedNotificationsEmpty() }
        } else {

            val htop = mutedNotifications
            val count = htop.itemCount
            val key = htop.itemKey { it.key }
            val contentType = htop.itemContentType { it.javaClass.simpleName }
            var it = 0
            // For example, three entries peeked as a DateKey, a MutedNotificationKey and null
            // produce a sticky header, a SwipeableBreakItem and a DateItemContent, in that order.
            while (it < count) {
                // Each index is branched on the value htop.peek(it) returns. DateKey rows go through
                // stickyHeader, and the other two branches go through item. A value
                // of any other type matches no branch and emits nothing for that index.
                when (val item = htop.peek(it)) {
                    is DateKey -> {
                        lazyListScope.stickyHeader(key(it), contentType(it)) { DateHeader(highlight, item)(this) }
                    }
                    is MutedNotificationKey -> {
                        // The index is copied into a val because the loop variable is a var. A
                        // content lambda that captured it directly would see its value after the
                        // loop, not this index.
                        val i2 = it
                        lazyListScope.item(key(i2), contentType(i2)) {
                            SwipeableBreakItem(onDismiss, item, highlight, context, activity, htop as LazyPagingItems<Any>,
                                expandedItems as SnapshotStateMap<Any, Any>, i2)
                        }
                    }
                    null -> {
                        val i3 = it
                        lazyListScope.item(key(i3), contentType(i3)) { DateItemContent(htop, i3) }
                    }
                }
                it++
            }
        }
        // Unit is returned because the implemented function type declares Any? as its result.
        return Unit
    }
}
