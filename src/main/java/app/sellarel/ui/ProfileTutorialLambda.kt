/*
 * Two function objects share a highlighted flag fixed at construction. One is handed to a
 * cache-draw modifier and paints a solid background whose colour depends on the flag. The other
 * adds two keyed tutorial cards to a lazy list.
 */
package app.sellarel.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color

private class ProfileTutorialBackground(
    private val highlighted: Boolean
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        // When highlighted, the dark colour is chosen, otherwise the light one.
        val outline = if (highlighted) {
            Color(0xFF1D1D25)
        } else {
            Color(0xFFF6F7F8)
        }
        // The colour is fixed per instance, so the cached draw result holds one colour; a
        // different flag needs a new instance.
        return scope.onDrawBehind {
            drawRect(color = outline)
        }
    }
}

private class ProfileTutorialItems(
    private val highlighted: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The stable keys let the lazy list keep each card's state across recomposition. Keys must
        // be unique in one list, so these items can be added only once per list.
        scope.item(
            key = "sellaRelViewToggleTutorial",
            contentType = "SellaRelViewToggleTutorial"
        ) {
            ViewToggleTutorialCard()
        }

        scope.item(
            key = "sellaRelItemTutorial",
            contentType = "SellaRelItemTutorial"
        ) {
            // Only the touch hint card receives the flag; the view toggle card is the same either
            // way.
            TouchHintCard(
                highlighted = highlighted
            )
        }
    }
}
