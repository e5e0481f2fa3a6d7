package app.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draw steps behind content, picked by [kind]: 4 fills the area with the [value] colour (ComposeSlotLambda's screen background). */
class DrawEffect(val kind: Int, val value: Any?) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        when (kind) {
            4 -> scope.drawRect(value as Color)
        }
    }
}
