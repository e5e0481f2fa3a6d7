package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.text.TextStyle

class LazyListContent(
    val count: Int,
    val holder: LazyListTracker,
    val titleStyle: TextStyle,
    val subtitleStyle: TextStyle,
    val captionStyle: TextStyle
) : Function1<Any?, Any?> {
    override fun invoke(t: Any?): Any? {
        // Any argument other than a LazyListScope fails this cast with ClassCastException.
        val scope = t as LazyListScope
        // count spacers before and after the rows, each taking the same share of the parent as one row
        val spacerContent = SpacerItemContent(count)
        // These three items calls must keep this order, because it sets the list layout: leading
        // spacers, then one row per entry of holder.items, then trailing spacers.
        scope.items(count, itemContent = ComposableLambdaImpl(-1491640773, spacerContent, true))
        scope.items(
            holder.items.size,
            ListItemLambda(holder, 0),
            ListItemLambda(holder, 1),
            ComposableLambdaImpl(1149998386,
                RowItemContent(
                    count, holder, titleStyle,
                    subtitleStyle, captionStyle
                ), true
            )
        )
        val trailingContent = TrailingSpacerContent(count)
        scope.items(count, itemContent = ComposableLambdaImpl(-1654400205, trailingContent, true))
        return Unit
    }
}
