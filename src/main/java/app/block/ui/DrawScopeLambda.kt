/*
 * Draws on a DrawScope, with the mode fixed by the constructor used. The stroke constructor takes
 * the mode from its caller, while the text layout constructor always sets 3. The untyped data
 * field holds the Stroke or the TextLayoutResult, and invoke casts it according to the mode.
 */
package app.block.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StampedPathEffectStyle
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp

/**
 * Modes 0 to 2 draw a circle outline with the given stroke; mode 3 draws a vertical dotted line
 * through the center that reaches past the canvas by the height of the measured text.
 */
class DrawScopeLambda private constructor(
    val mode: Int,
    val color: Color,
    val data: Any,
) : (DrawScope) -> Unit {

    /**
     * The mode given here must be 0 to 2, because any other mode casts data to a TextLayoutResult.
     */
    constructor(color: Color, stroke: Stroke, mode: Int) : this(mode, color, stroke)

    constructor(color: Color, localTimeTextMeasureResult: TextLayoutResult) :
        this(3, color, localTimeTextMeasureResult)

    override fun invoke(scope: DrawScope) {
        when (mode) {
            0, 1, 2 -> scope.drawCircle(color = color, style = data as Stroke)

            else -> with(scope) {
                val localTimeTextMeasureResult = data as TextLayoutResult
                // The dot radius is half the canvas width, so a 4px-wide canvas gives 2px-radius
                // dots.
                val radius = size.width / 2
                val centerX = center.x
                val dot = Path().asAndroidPath()
                dot.addCircle(0f, 0f, radius, android.graphics.Path.Direction.CW)
                // Dots repeat every 3.5 radii and are shifted by one radius. With radius 2, that
                // is one 4px-wide dot every 7px, leaving 3px gaps.
                val dotPathEffect = PathEffect.stampedPathEffect(
                    dot.asComposePath(),
                    3.5f * radius,
                    radius,
                    StampedPathEffectStyle.Translate
                )
                val textHeight = localTimeTextMeasureResult.size.height.toFloat()
                // The line overshoots the canvas by one text height at each end. For example, 40px
                // text on a 100px-tall canvas draws from y -40 to y 140.
                drawLine(
                    color = color,
                    start = Offset(centerX, -textHeight),
                    end = Offset(centerX, size.height + textHeight),
                    strokeWidth = 2.dp
                        .toPx(),
                    pathEffect = dotPathEffect
                )
            }
        }
    }
}
