/*
 * Renders one row of a paged list. On entering composition it starts LoadPagingItemJob for the
 * row's index. It then draws a bordered, transparent ListItem whose headline comes from
 * ScreenLambdas.listLambda. Below that it draws a divider only when the next item is a
 * MutedNotificationKey.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.model.BreakProfile
import app.model.MutedNotificationKey
import app.ui.modifier.conditionalBorder

@Composable
fun LazyItemScope.PagedItemRow(
    items: LazyPagingItems<BreakProfile>,
    index: Int,
) {
    // Keyed on Unit, so the job starts once when the row enters composition and is cancelled when
    // it leaves; a new index or items alone does not restart it.
    LaunchedEffect(Unit) {
        LoadPagingItemJob(items, index)
    }
    Row(
        modifier = Modifier.fillParentMaxWidth(),
    ) {
        androidx.compose.foundation.layout.Column(
            modifier = Modifier,
        ) {
            // The headline lambda takes no arguments, so nothing from this row's item reaches it.
            ListItem(
                headlineContent = ScreenLambdas.listLambda,
                modifier = Modifier.conditionalBorder(true, MaterialTheme.colorScheme.outline),
                colors = ListItemDefaults.colors(
                    containerColor = Color.Transparent,
                    overlineColor = MaterialTheme.colorScheme.onSurface,
                    supportingColor = MaterialTheme.colorScheme.onSurface,
                    trailingIconColor = MaterialTheme.colorScheme.onSurface,
                ),
            )
            // A failed lookup of the following item counts as no item
            val nextItem = runCatching {
                // Indexing with items[...] rather than peek also marks that position as accessed,
                // which can make Paging load more. For the last row, index + 1 equals the item
                // count, so the lookup fails and no divider is drawn.
                items[index + 1]
            }.getOrNull()
            if (nextItem is MutedNotificationKey) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                )
            }
        }
    }
}
