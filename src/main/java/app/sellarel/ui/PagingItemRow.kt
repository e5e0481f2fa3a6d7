/*
 * Draws one row of a paged list of SellaRelWithLocks inside a lazy list. The item is read by index
 * from pagingItems. Clicking the row stores that item's sellaRel in the shared clickState, which
 * the trailing SelectedCheckIcon also receives. The selected flag sets the row background and the
 * divider colour for every row built by this instance.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.model.SellaRel
import app.model.SellaRelWithLocks
import app.ui.compose2.safeClickable

/**
 * A list row for the item of [pagingItems] at a given index, followed by a divider
 * unless it is the last item.
 */
class PagingItemRow(
    private val pagingItems: LazyPagingItems<SellaRelWithLocks>,
    private val selected: Boolean,
    private val clickState: MutableState<SellaRel?>
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) = with(scope) {
        // An item that cannot be read is shown as null
        val pagingItem = runCatching { pagingItems[index] }.getOrNull()
        Column {
            // The lambda is keyed on pagingItem, so it is rebuilt when the row's item changes.
            // Clicking a row whose item was read as null sets clickState to null.
            val onClick = remember(pagingItem) { { clickState.value = pagingItem?.sellaRel } }
            ListItem(
                modifier = Modifier.safeClickable(onClick = onClick),
                headlineContent = { MutedNotificationRow(selected, pagingItem) },
                trailingContent = { SelectedCheckIcon(pagingItem, selected, clickState) },
                colors = ListItemDefaults.colors(
                    containerColor = if (selected) {
                        Color(0xFF303136)
                    } else {
                        Color.Unspecified
                    }
                )
            )

            // With itemCount 5, indexes 0 to 3 get a divider and index 4 does not.
            if (index != pagingItems.itemCount - 1) { // Dont draw divider on last row
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = if (selected) Color(0xFF9D9EA6)
                    else Color(0xFFF0F2F3)
                )
            }
        }
    }
}
