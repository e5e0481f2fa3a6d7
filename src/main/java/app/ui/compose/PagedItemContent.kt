/*
 * Renders one ranking row of a paged list as a card. The class holds the paging items and a
 * Context; Item, called inside a lazy list, shapes the card by its position so consecutive cards
 * read as one grouped block. Each card shows the app icon request, formatted usage time and the
 * item via RankingItemCardContent.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import android.content.Context
import app.model.RankingData
import app.image.appIconRequest
import app.util.formatUsageTime

class PagedItemContent(
    private val pagingItems: LazyPagingItems<RankingData>,
    private val context: Context,
) {
    @Composable
    fun LazyItemScope.Item(
        index: Int
    ) {
        // An index whose page has not loaded yet gives null, and then nothing is drawn.
        val item = pagingItems[index] ?: return

        Row {
            // Only the outer corners of the grouped list stay rounded
            val shape = when {
                // If itemCount is 1, the first row is also the last and keeps all four corners;
                // with itemCount 3, index 0 rounds the top, 1 is square and 2 rounds the bottom.
                index == 0 -> if (pagingItems.itemCount - 1 == 0) {
                    MaterialTheme.shapes.medium
                } else {
                    MaterialTheme.shapes.medium.copy(
                        bottomEnd = CornerSize(0),
                        bottomStart = CornerSize(0)
                    )
                }

                index == pagingItems.itemCount - 1 -> MaterialTheme.shapes.medium.copy(
                    topStart = CornerSize(0),
                    topEnd = CornerSize(0)
                )

                else -> MaterialTheme.shapes.medium.copy(
                    topStart = CornerSize(0),
                    topEnd = CornerSize(0),
                    bottomEnd = CornerSize(0),
                    bottomStart = CornerSize(0)
                )
            }
            // Only the last card gets 8 dp of space below it.
            val extraSpaceBelowLast = if (index == pagingItems.itemCount - 1) 8.dp else 0.dp

            // The icon request is rebuilt on every recomposition of this row.
            val imageLoadRequest = appIconRequest(context, item.packageName)

            // Formatting is cached and redone only when usageTime or context changes.
            val usageText = remember(item.usageTime, context) {
                formatUsageTime(item.usageTime)
            }

            Card(
                modifier = Modifier.padding(
                    bottom = extraSpaceBelowLast,
                ),
                shape = shape
            ) {
                RankingItemCardContent(index, item, usageText, imageLoadRequest)
            }
        }
    }
}
