package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListScope

class LazyListContent(
    val count: Int,
    val holder: LazyListTracker,
    val titleStyle: androidx.compose.ui.text.TextStyle,
    val subtitleStyle: androidx.compose.ui.text.TextStyle,
    val captionStyle: androidx.compose.ui.text.TextStyle
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // count spacers before and after the rows, each taking the same share of the parent as one row
        val spacerContent = SpacerItemContent(count)
        val rowContent = RowItemContent(count, holder, titleStyle, subtitleStyle, captionStyle)
        // These three items calls must keep this order, because it sets the list layout: leading
        // spacers, then one row per entry of holder.items, then trailing spacers.
        scope.items(count) { spacerContent(this) }
        scope.items(
            holder.items.size,
            ListItemLambda(holder, 0) as (Int) -> Any,
            ListItemLambda(holder, 1) as (Int) -> Any?,
        ) { index -> rowContent(this, index) }
        val trailingContent = TrailingSpacerContent(count)
        scope.items(count) { trailingContent(this) }
    }
}
