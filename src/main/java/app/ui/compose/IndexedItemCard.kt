/*
 * Draws one ranked entry as a row: the 1-based position on the left, then a list item. The list
 * item shows the item's text, the label as supporting text, a thumbnail built from onClick and a
 * fixed trailing slot.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.RankingData
import app.image.cache.ImageRequest

class IndexedItemCard(
    private val index: Int,
    private val item: RankingData,
    private val label: String,
    private val onClick: ImageRequest,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
        ) {
            // index is 0-based, so the first item shows 1. The number sits in a 32dp box, 8dp of
            // which is start padding.
            Text(
                text = (index + 1).toString(),
                modifier = Modifier
                    .size(32.dp)
                    .padding(start = 8.dp)
            )
            // This gives the list item the theme's surfaceVariant fill instead of its default
            // container color.
            val colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
            ListItem(
                headlineContent = ItemTextContent(item, 0),
                supportingContent = {
                    Text(
                        label
                    )
                },
                leadingContent = ThumbnailImageContent(onClick),
                trailingContent = indexedItemTrailingContent,
                colors = colors,
            )
        }
    }

}
