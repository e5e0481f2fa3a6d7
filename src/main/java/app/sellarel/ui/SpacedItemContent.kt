package app.sellarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Lazy list item: a spaced column with a spacer and content drawn in a grey content color. */
object SpacedItemContent : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
            val baseModifier = Modifier
            // The column takes fraction 1.0 of the parent through the item scope.
            val modifier = with(scope) { baseModifier.fillParentMaxWidth(1.0f) }
            // Children are separated by 32, and the children are centered horizontally.
            Column(modifier, Arrangement.spacedBy(32.dp), Alignment.CenterHorizontally) {
            // The spacer has no size, but it still counts as a child, so the 32 gap is added
            // before the content below it.
            Spacer(baseModifier)
            // The fixed color is provided as the content color to cardLambda only; siblings
            // outside this call keep the inherited color.
            CompositionLocalProvider(
                LocalContentColor provides Color(4287203721L),
                ScreenLambdas.cardLambda as @Composable () -> Unit,
            )
            }
    }
}
