/*
 * Draws a circular selection marker through a cached draw. Mode 0 gets a CacheDrawScope and
 * registers a mode-1 copy of itself as the draw-behind block, and mode 1 draws on each pass. The
 * copy takes all four fields, and selected is read only while drawing, not when the cache is
 * built.
 */
package app.sellarel.ui

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Mode 0 caches the draw block; mode 1 fills the shape when selected, otherwise draws its outline.
 */
class SelectedHighlightLambda : (Any?) -> Any {
    val highlightColor: Long
    val mode: Int
    val selected: State<*>
    val useAccentColor: Boolean

    constructor(
        useAccentColor: Boolean,
        highlightColor: Long,
        selected: State<*>,
        mode: Int
    ) {
        this.mode = mode
        this.useAccentColor = useAccentColor
        this.highlightColor = highlightColor
        this.selected = selected
    }

    override fun invoke(
        p1: Any?
    ): Any {
        when (mode) {
            0 -> {
                val scope = p1 as CacheDrawScope
                return scope.onDrawBehind(SelectedHighlightLambda(useAccentColor, highlightColor, selected, 1) as DrawScope.() -> Unit)
            }

            else -> {
                val scope = p1 as DrawScope
                // The State must hold a Boolean; any other value throws ClassCastException.
                if (selected.value as Boolean) {
                    scope.drawCircle(
                        if (useAccentColor) Color(4286304746L) else Color(4278890975L),
                    )
                } else {
                    val stroke = Stroke(0.0f)
                    // highlightColor is used only for the unselected outline and goes to Color
                    // through toULong.
                    scope.drawCircle(Color(highlightColor.toULong()), style = stroke)
                }
                return Unit
            }
        }
    }
}
