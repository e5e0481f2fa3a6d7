/*
 * Draws one entry of a paged list of calls and muted notifications as a Material ListItem inside a
 * colored column. Unread entries get a highlight chosen by theme, and a click runs ItemClickAction
 * with the entry, context and activity. The alert type fills the leading, overline, supporting and
 * trailing slots. The paged list is then peeked at the next index to decide whether a divider
 * follows.
 */
package app.sellarel.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.action.ItemClickAction
import app.lock.model.AlertType
import app.model.MutedNotification
import app.model.MutedNotificationKey
import app.ui.compose2.safeClickable

@Composable
fun RowScope.SwipeDismissListItem(
    item: MutedNotificationKey,
    isDarkTheme: Boolean,
    context: Context,
    component: ComponentActivity,
    viewState: LazyPagingItems<*>,
    dismissState: SnapshotStateMap<*, *>,
    dismissed: Int
) {
    val modifier = Modifier
    val isLocked = item.item.isRead
    // Only isRead == false selects the theme-dependent highlight, and any other value falls back
    // to the theme background.
    val highlighted = if (isLocked == false) {
        val darkColor = Color(0xFF38393F)
        val lightColor = Color(0xFFAFE3F2)
        if (isDarkTheme) darkColor else lightColor
    } else {
        MaterialTheme.colorScheme.background
    }
    // The one color fills both the column, including the divider area, and the ListItem container,
    // so they read as one block.
    val backgroundModifier = Modifier.background(highlighted, RectangleShape)
    Column(backgroundModifier) {
        // The click modifier goes on the ListItem only, so the divider below is not clickable.
        val modifier1 = modifier.safeClickable(onClick = ItemClickAction(12, item, context, component))
        val mutedNotification: MutedNotification = item.item
        val alertType = mutedNotification.type
        val onSurface = MaterialTheme.colorScheme.onSurface
        val colors = ListItemDefaults.colors(
            containerColor = highlighted,
            headlineColor = onSurface,
            supportingColor = onSurface,
            trailingIconColor = onSurface
        )
        // Each slot uses an exhaustive when on AlertType with no else, so a new enum value will
        // not compile until every slot handles it.
        val leadingContent: @Composable () -> Unit = when (alertType) {
            AlertType.CALL -> DefaultListItemContent.leading
            AlertType.APP_NOTIFICATION -> {
                { LeadingIconContent(context, item, isDarkTheme) }
            }
        }
        // A null here leaves out the supporting slot entirely for calls.
        val supportingContent: (@Composable () -> Unit)? = when (alertType) {
            AlertType.CALL -> null
            AlertType.APP_NOTIFICATION -> {
                { SupportingTextContent(dismissState, item) }
            }
        }
        val overlineContent: @Composable () -> Unit = when (alertType) {
            AlertType.CALL -> DefaultListItemContent.overline
            AlertType.APP_NOTIFICATION -> {
                { ItemTextContent(item, 0) }
            }
        }
        // For calls the trailing slot shows text variant 1. Notifications show the time and the
        // expand button instead.
        val trailingContent: @Composable () -> Unit = when (alertType) {
            AlertType.CALL -> {
                { ItemTextContent(item, 1) }
            }
            AlertType.APP_NOTIFICATION -> {
                { TimeStampRow(item, dismissState) }
            }
        }
        // The headline is text variant 2 for every alert type.
        ListItem(
            headlineContent = { ItemTextContent(item, 2) },
            modifier = modifier1,
            overlineContent = overlineContent,
            supportingContent = supportingContent,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            colors = colors
        )
        // A divider is drawn only when the next loaded entry is a notification as well
        val next = runCatching { viewState[dismissed + 1] }.getOrNull()
        // dismissed serves as this item's index, and runCatching turns an out-of-range lookup of
        // the next index into null, so the last row gets no divider. Reading LazyPagingItems by
        // index can also prompt the pager to load more.
        if (next is MutedNotificationKey) {
            Divider(Modifier.fillMaxWidth().padding(horizontal = 16.dp))
        }
    }
}
