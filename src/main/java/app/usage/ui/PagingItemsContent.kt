/*
 * Renders one row of a paged ranking list. It looks up the item at a clamped index, then shows one
 * of two things: a full-height warning for a zero-valued entry without a category, or a ranking
 * card that opens the item on click.
 */
package app.usage.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.R
import app.lock.model.Category
import app.model.Period
import app.model.RankingData
import app.ui.compose2.safeClickable
import ranking.ui.RankingCard
import kotlin.math.min

/**
 * An index past the loaded count reads the last loaded item; for example, index 10 with 8 items
 * reads item 7.
 */
@Composable
internal fun LazyItemScope.PagingItemsContent(
    index: Int,
    onItemClick: (String?, RankingData, Category, Period) -> Unit,
    category: Category,
    period: Period,
    pagingItems: LazyPagingItems<RankingData>
) {
    // Clamp to the last loaded item; a failed lookup shows nothing
    val rankingData = runCatching { pagingItems[min(index, pagingItems.itemCount - 1)] }.getOrNull()
    // The medium shape with a square top-start corner, passed to each card.
    val cornerShape = MaterialTheme.shapes.medium.copy(topStart = CornerSize(0))

    rankingData?.let { data ->
        when (data.category) {
            // An entry without a category (no app) shows the warning only when its value is zero;
            // otherwise it renders nothing.
            null -> if (data.value == 0L) {
                // fillParentMaxSize makes the warning fill the list's viewport, centred both ways.
                Column(
                    modifier = Modifier.fillParentMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.transition_warning),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge
                    )
                    // Adds 4 dp above and below, as a gap between the two texts.
                    Spacer(modifier = Modifier.padding(vertical = 4.dp))
                    Text(
                        text = stringResource(R.string.safety_reminder),
                        textAlign = TextAlign.Center
                    )
                }
            }
            else -> {
                // Keyed, so the click modifier is rebuilt only when the item, callback, category
                // or period changes.
                val modifier = remember(data, onItemClick, category, period) {
                    // Clicks are disabled for entries with no package name.
                    Modifier.safeClickable(enabled = data.packageName != null) {
                        onItemClick(data.packageName, data, category, period)
                    }
                }
                // index + 1 gives a one-based rank, so row 0 shows as 1.
                RankingCard.renderRankingCard(
                    data = data,
                    cornerShape = cornerShape,
                    index = index + 1,
                    modifier = modifier
                )
            }
        }
    }
}
