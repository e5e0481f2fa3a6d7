package app.usage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems
import app.format.DurationFormatter
import app.lock.model.Category
import app.model.ChartData
import app.model.RankingData

/** A usage value as the statistics show it: a time for usage (milliseconds), else a count (launches, unlocks). */
internal fun statisticsValueText(value: Long, category: Category?): String =
    if (category == Category.Usage) DurationFormatter.formatDuration(value) else "$value"

/**
 * A ranking row of DropdownContent's list: the app's name (its package when it has none) and its time or count in
 * [category]; the unlock total (a RankingData with no app) is the count alone.
 */
internal fun rankingRowText(item: Any?, category: Category): String = when (item) {
    is RankingData -> listOfNotNull(item.appName ?: item.packageName, statisticsValueText(item.value, item.category ?: category))
        .joinToString("  ")
    else -> item?.toString().orEmpty()
}

/**
 * The bar of DropdownContent's chart item [index]: the day's (or week's) value in [category] over a bar whose height is
 * its share of the highest value loaded.
 */
@Composable
internal fun ColumnScope.ChartDayBar(pagingItems: LazyPagingItems<*>, index: Int, category: Category, width: Dp, color: Color) {
    val value = (pagingItems.peek(index) as? ChartData)?.value ?: 0L
    val highest = pagingItems.itemSnapshotList.items.maxOfOrNull { (it as? ChartData)?.value ?: 0L } ?: 0L
    Column(
        modifier = Modifier.width(width).weight(1f),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = statisticsValueText(value, category),
            style = MaterialTheme.typography.labelSmall,
            color = color,
            textAlign = TextAlign.Center,
        )
        if (value > 0L && highest > 0L) {
            Box(Modifier.width(width / 2).fillMaxHeight(value.toFloat() / highest).background(color.copy(alpha = 0.7f)))
        }
    }
}
