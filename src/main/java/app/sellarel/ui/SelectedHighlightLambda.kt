package app.sellarel.ui

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Mode 0 caches the draw block; mode 1 fills the shape when selected, otherwise draws its outline.
 */
class SelectedHighlightLambda : u7.c_2 {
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
                // The cached block is a mode-1 copy with the same fields. selected is read only
                // inside that block, at draw time.
                return scope.c(SelectedHighlightLambda(useAccentColor, highlightColor, selected, 1))
            }

            else -> {
                val scope = p1 as DrawScope
                if (selected.value as Boolean) {
                    // When selected, the shape is filled with a fixed color chosen by
                    // useAccentColor. highlightColor is used only for the outline.
                    DrawScope.V0(
                        scope, if (useAccentColor) ColorKt.c(4286304746L) else ColorKt.c(4278890975L),
                        0.0f, 0L, null, 0, 126
                    )
                } else {
                    // The stroke width of 0 is not defaulted (mask 30), and a zero width draws a
                    // hairline outline.
                    val stroke = Stroke(0.0f, 0.0f, 0, 0, 30)
                    DrawScope.V0(scope, highlightColor, 0.0f, 0L, stroke, 0, 110)
                }
                return Unit
            }
        }
    }
}
