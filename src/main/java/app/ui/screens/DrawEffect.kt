package app.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draw steps behind content, picked by [kind]: 4 fills the area with the [value] colour (ComposeSlotLambda's screen background); 27 fills a circle with the
 * colour of the raw [value] (the block screen's profile button, BreakActionButton). */
class DrawEffect(val kind: Int, val value: Any?) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        when (kind) {
            4 -> scope.drawRect(value as Color)
            27 -> scope.drawCircle(Color((value as Long).toULong()))
        }
    }
}
