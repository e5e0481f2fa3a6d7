/*
 * Paints a circle behind the modified content, filled dark when active and otherwise a zero-width
 * hairline outline in borderColor.
 */
package app.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

fun Modifier.borderDraw(isActive: Boolean, borderColor: Color) =
    this.drawWithCache {
        onDrawBehind {
            // A 100 by 60 area gives radius 60 / 2.5 = 24.
            drawCircle(
                color = if (isActive) Color(0xFF1A1D24) else borderColor,
                radius = size.minDimension / 2.5f,
                style = if (isActive) Fill else Stroke(width = 0f),
            )
        }
    }
