/*
 * Draws a dotted vertical line: a circle path becomes a stamped path effect, and a 2 dp line from
 * the top to the bottom of the draw area at StartX is drawn with it in PrimaryTemp.
 */
package app.mission.ui

import android.graphics.Path
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StampedPathEffectStyle
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Draws a vertical line at StartX, stamped with circles of CircleRadius.
class CircleDrawBehind(public val CircleRadius: Float,
public val StartX: Float,
public val PrimaryTemp: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // A new path and effect are built on every draw call.
        val path = AndroidPath()
        val circle = path.internalPath
        // The circle is centred at the origin, so each stamp sits centred on the line.
        circle.addCircle(0f, 0f, CircleRadius, Path.Direction.CW)
        // The advance is 3.5 radii and the phase is one radius: radius 4 gives 8-wide dots every
        // 14 px, leaving 6 px gaps.
        val pathEffect = PathEffect.stampedPathEffect(
            AndroidPath(circle),
            CircleRadius * 3.5f,
            CircleRadius,
            StampedPathEffectStyle.Translate
        )
        drawScope.apply {
            val from =
                Offset(StartX, 0f)
            val to =
                Offset(StartX, size.height)
            val strokeWidth = 2.dp.toPx()

            drawLine(
                color = PrimaryTemp,
                start = from,
                end = to,
                strokeWidth = strokeWidth,
                pathEffect = pathEffect
            )
        }
    }
}
