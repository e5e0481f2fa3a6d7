/*
 * Turns a mode number and a packed color into Compose drawing work, all chosen inside one invoke
 * that takes an untyped argument. Cache modes take a CacheDrawScope and return the DrawResult from
 * onDrawBehind. Several of them register a second CacheDrawContent whose mode is one higher, and
 * that instance's invoke later runs with the DrawScope and draws using the same color. Other modes
 * draw directly and return Unit, while mode 24 returns a Boolean, so callers must pass the
 * argument type that the chosen mode casts to.
 */
package app.ui.screens

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.block.ui.DrawScopeLambda
import app.block.ui.OneArgFunction
import app.mission.ui.CircleDrawBehind
import app.model.ScheduledLock

/**
 * Draw callbacks chosen by [mode]. [color] holds a packed color value,
 * except for mode 24 where it is the id that is compared against.
 */
class CacheDrawContent(
    val mode: Int,
    val color: Long
) : OneArgFunction {

    /**
     * The result type depends on mode: a DrawResult for CacheDrawScope modes, Unit for direct
     * drawing, and a Boolean for mode 24. An argument of the wrong type fails at the cast with
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        when (mode) {
            0 -> {
                val q = p1 as CacheDrawScope
                // The offset moves down by 40% of the cached height. For example, a 200px tall
                // area gives Offset(0, 80).
                val offset = Offset(0f, q.size.height * 0.4f)
                return q.onDrawBehind(
                    OffsetDrawBehind(Color(color.toULong()), offset, 0)
                )
            }

            1 -> {
                val q = p1 as CacheDrawScope
                // The nested instance's mode must be the matching draw mode, here 2. It is handed
                // to onDrawBehind as the draw lambda, so its invoke receives the DrawScope on each
                // draw.
                return q.onDrawBehind(CacheDrawContent(2, this.color) as DrawScope.() -> Unit)
            }

            2 -> {
                val panelBottomY = p1 as DrawScope
                // The radius is the smaller side divided by 2.5, so a 100x60 area gives 24px. That
                // is smaller than the default half-side circle drawn by modes such as 3 and 6. The
                // center stays at the default, the middle of the area.
                return panelBottomY.drawCircle(
                    Color(this.color.toULong()),
                    radius = panelBottomY.size.minDimension / 2.5f
                )
            }

            3 -> {
                val panelBottomY = p1 as DrawScope
                // This uses the drawCircle defaults: the radius is half the smaller side and the
                // circle is centered, so it exactly spans the narrow dimension.
                return panelBottomY.drawCircle(Color(this.color.toULong()))
            }

            4 -> {
                val q = p1 as CacheDrawScope
                return q.onDrawBehind(CacheDrawContent(3, color) as DrawScope.() -> Unit)
            }

            5 -> {
                val q = p1 as CacheDrawScope
                return q.onDrawBehind(CacheDrawContent(6, color) as DrawScope.() -> Unit)
            }

            6 -> {
                val panelBottomY = p1 as DrawScope
                return panelBottomY.drawCircle(Color(this.color.toULong()))
            }

            7 -> {
                val panelBottomY = p1 as DrawScope
                return panelBottomY.drawCircle(
                    Color(this.color.toULong())
                )
            }

            8 -> {
                val q = p1 as CacheDrawScope
                return q.onDrawBehind(CacheDrawContent(9, this.color) as DrawScope.() -> Unit)
            }

            9 -> {
                val panelBottomY = p1 as DrawScope
                return panelBottomY.drawCircle(Color(this.color.toULong()))
            }

            10 -> {
                val q = p1 as CacheDrawScope
                return q.onDrawBehind(CacheDrawContent(11, this.color) as DrawScope.() -> Unit)
            }

            11 -> {
                val panelBottomY = p1 as DrawScope
                return panelBottomY.drawCircle(Color(this.color.toULong()))
            }

            12 -> {
                val q = p1 as CacheDrawScope
                return q.onDrawBehind(CacheDrawContent(13, color) as DrawScope.() -> Unit)
            }

            13 -> {
                val panelBottomY = p1 as DrawScope
                // 8dp is converted with the scope's density, so density 2 gives a 16px corner
                // radius. The rectangle covers the whole draw size.
                val radius = with(panelBottomY) { 8.dp.toPx() }
                return panelBottomY.drawRoundRect(
                    Color(this.color.toULong()),
                    cornerRadius = CornerRadius(radius, radius)
                )
            }

            14 -> {
                val panelBottomY = p1 as DrawScope
                // The stroke is as wide as the area and runs through the horizontal center from
                // top to bottom, so it fills the area. With round caps, the ends reach half the
                // width past the top and bottom edges.
                return panelBottomY.drawLine(
                    Color(this.color.toULong()),
                    Offset(panelBottomY.size.width / 2, 0f),
                    Offset(
                        panelBottomY.size.width / 2,
                        panelBottomY.size.height
                    ),
                    panelBottomY.size.width,
                    StrokeCap.Round
                )
            }

            15 -> {
                val panelBottomY = p1 as DrawScope
                // Unlike mode 14, both ends are inset by half the width so the round caps stop at
                // the edges. Width 10 and height 100 give a line from y=5 to y=95, whose caps
                // reach 0 and 100.
                return panelBottomY.drawLine(
                    Color(this.color.toULong()),
                    Offset(
                        panelBottomY.size.width / 2,
                        panelBottomY.size.width / 2 + 0.0f
                    ),
                    Offset(
                        panelBottomY.size.width / 2,
                        panelBottomY.size.height - panelBottomY.size.width / 2
                    ),
                    panelBottomY.size.width,
                    StrokeCap.Round
                )
            }

            16 -> {
                val q = p1 as CacheDrawScope
                // Passes half the width and the vertical center along with the color.
                return q.onDrawBehind(
                    CircleDrawBehind(
                        q.size.width / 2f,
                        q.size.center.y,
                        Color(this.color.toULong())
                    )
                )
            }

            17 -> {
                val panelBottomY = p1 as DrawScope
                return panelBottomY.drawLine(
                    Color(this.color.toULong()),
                    Offset(
                        panelBottomY.size.width / 2,
                        panelBottomY.size.width / 2 + 0f
                    ),
                    Offset(
                        panelBottomY.size.width / 2,
                        panelBottomY.size.height - panelBottomY.size.width / 2
                    ),
                    panelBottomY.size.width,
                    StrokeCap.Round
                )
            }

            18 -> {
                val q = p1 as CacheDrawScope
                return q.onDrawBehind(CacheDrawContent(19, this.color) as DrawScope.() -> Unit)
            }

            19 -> {
                val panelBottomY = p1 as DrawScope
                return panelBottomY.drawCircle(Color(this.color.toULong()))
            }

            20 -> {
                val q = p1 as CacheDrawScope
                return q.onDrawBehind(CacheDrawContent(21, this.color) as DrawScope.() -> Unit)
            }

            21 -> {
                val panelBottomY = p1 as DrawScope
                return panelBottomY.drawCircle(Color(this.color.toULong()))
            }

            22 -> {
                val q = p1 as CacheDrawScope
                return q.onDrawBehind(CacheDrawContent(23, this.color) as DrawScope.() -> Unit)
            }

            23 -> {
                val panelBottomY = p1 as DrawScope
                return panelBottomY.drawCircle(Color(this.color.toULong()))
            }

            24 -> {
                // Here color is compared as an id, not drawn. The result is true when the lock has
                // no id or a different one, and false only on an exact match.
                val scheduledLock = p1 as ScheduledLock
                val lockColor = scheduledLock.lock.id
                return lockColor == null || lockColor != this.color

            }

            25 -> {
                val q = p1 as CacheDrawScope
                // The RGB is kept but the alpha is replaced with 0.4, whatever alpha the packed
                // value had.
                val baseColor = Color(this.color.toULong()).copy(alpha = 0.4f)
                // One dp of stroke expressed in pixels, so density 3 gives 3px.
                val strokePx = 1 * q.density
                return q.onDrawBehind(
                    DrawScopeLambda(
                        baseColor,
                        Stroke(width = strokePx),
                        0
                    )
                )
            }

            26 -> {
                val q = p1 as CacheDrawScope
                val baseColor = Color(this.color.toULong()).copy(alpha = 0.4f)
                val strokePx = 1 * q.density
                return q.onDrawBehind(
                    DrawScopeLambda(
                        baseColor,
                        Stroke(width = strokePx),
                        1
                    )
                )
            }

            else -> {
                // Every mode outside 0 to 26 lands here and must be given a CacheDrawScope. Unlike
                // modes 25 and 26, the color keeps its own alpha.
                val q = p1 as CacheDrawScope
                val strokePx = 1 * q.density
                return q.onDrawBehind(
                    DrawScopeLambda(
                        Color(this.color.toULong()),
                        Stroke(width = strokePx),
                        2
                    )
                )
            }
        }
    }
}
