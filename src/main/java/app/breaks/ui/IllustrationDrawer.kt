/*
 * Paints the illustration inside a draw-cache callback. A circle inscribed in the canvas is built
 * on each draw, used as a clip and filled with dark grey. Three pictures are then laid inside the
 * circle in paint order, so later ones cover earlier ones. The logo and glasses are drawn after
 * the clip block ends, so the circle does not trim them. Every picture is sized from the canvas
 * width and keeps the height-to-width ratio of its painter's intrinsic size.
 */
package app.breaks.ui

import android.graphics.Path.Direction
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.dp
import painter.Painter2

/**
 * Draws the intro-screen illustration: a dark-grey circular backdrop with the reading, alarm and
 * phone pictures clipped to it, and the logo with the glasses drawn on top of it.
 */
class IllustrationDrawer(
    private val logo: Painter2,
    private val readingGlass: Painter2,
    private val alarmYellow: Painter2,
    private val phone: Painter2,
    private val glasses: Painter2,
) : (CacheDrawScope) -> DrawResult {
    /**
     * Returning onDrawBehind means the lambda reruns on every draw, so all positions are
     * recomputed from the current size.
     */
    override fun invoke(scope: CacheDrawScope): DrawResult =
        scope.onDrawBehind {
            val imagePath = Path()
            // The radius is half the smaller side and the centre is the canvas centre, so the
            // circle fits inside the canvas even when the canvas is not square; for example, a 300
            // by 280 canvas gives radius 140 centred at (150, 140).
            imagePath.asAndroidPath().addCircle(
                size.center.x,
                size.center.y,
                size.minDimension / 2.0f,
                Direction.CW,
            )
            // Everything drawn in this block is cut to the circle, including the corners of
            // pictures that stick out of it.
            clipPath(imagePath) {
//                background drawing
                drawPath(
                    imagePath,
                    Color(0xFF323738),
                )
//                background drawing end

//                reading picture drawing
                val pictureRatio = readingGlass.intrinsicSize.height / readingGlass.intrinsicSize.width
                // Dividing by the Double 2.5 gives a Double, hence toFloat. For a 300 px square
                // and a ratio of 0.75, width is 120 and height 90. Then dx is -12, so the picture
                // starts just left of the canvas, and dy is 300 - 112.5 = 187.5, which puts its
                // bottom at 277.5, a quarter of its height above the canvas bottom.
                val width: Float = (size.width / 2.5).toFloat()
                val height = (size.width / 2.5 * pictureRatio).toFloat()
                val dx = -(width * 0.1f)
                val dy = size.height - (height * 1.25f)
                translate(dx, dy) {
                    with(readingGlass) {
                        draw(
                            Size(width, height),
                            1.0f,
                            null
                        )
                    }
                }
//                reading picture drawing end

//                alarm picture drawing
                val alarmRatio = alarmYellow.intrinsicSize.height / alarmYellow.intrinsicSize.width

                // The width is a quarter of the canvas width; with a 300 px width and a ratio of
                // 1, the alarm picture is 75 by 75.
                val alarmImageWidth = size.width / 4
                val alarmImageHeight = (size.width / 4) * alarmRatio

                // Its left edge sits 8 dp right of the centre line, converted to pixels with the
                // scope's density.
                val alarmDx = size.center.x + 8.dp.toPx()

                // Subtracting half the height centres the picture vertically: 150 - 37.5 = 112.5
                // for the example above.
                val alarmDy =
                    size.center.y - alarmImageHeight / 2
                translate(alarmDx, alarmDy) {
                    with(alarmYellow) {
                        draw(
                            Size(
                                alarmImageWidth,
                                alarmImageHeight,
                            ),
                            1.0f,
                            null
                        )
                    }
                }
//                alarm picture drawing end

//                phone picture drawing
                val phoneRatio = phone.intrinsicSize.height / phone.intrinsicSize.width
                val phoneWidth: Float = (size.width / 2.5).toFloat()

                val phoneHeight = (size.width / 2.5 * phoneRatio).toFloat()
                // Offsets of canvas size minus picture size pin the picture's bottom-right corner
                // to the canvas corner. With a 300 px canvas and a width of 120, the picture
                // starts at x 180, and the circle clip removes the part outside the circle.
                val phoneDx = size.width - phoneWidth
                val phoneDy = size.height - phoneHeight

                translate(phoneDx, phoneDy) {
                    with(phone) {
                        draw(
                            Size(
                                phoneWidth,
                                phoneHeight,
                            ),
                            1.0f,
                            null
                        )
                    }
                }
//                phone picture drawing end
            }

//            logo drawing
            val logoRatio = logo.intrinsicSize.height / logo.intrinsicSize.width
            val logoWidth: Float = (size.width / 2.5).toFloat()
            val logoHeight = (size.width / 2.5 * logoRatio).toFloat()
            // The logo is centred horizontally, and its bottom lies at 1.1 times the canvas
            // height, e.g. 330 for a 300 px canvas, so it extends below the canvas by a tenth of
            // that height.
            val logoDx = size.center.x - logoWidth / 2
            val logoDy = size.height * 1.1f - logoHeight

            translate(
                logoDx,
                logoDy,
            ) {
                with(logo) {
                    draw(
                        Size(logoWidth, logoHeight),
                        1.0f,
                        null
                    )
                }
//                logo drawing end

//                glasses drawing
                val glassesRatio = glasses.intrinsicSize.height / glasses.intrinsicSize.width
                val glassesWidth: Float = (size.width / 2.5).toFloat()
                val glassesHeight = (size.width / 2.5 * glassesRatio).toFloat()

                // This translate is nested inside the logo's, so these offsets add to the logo's.
                // The glasses share the logo's left edge and width and start a fifth of the logo
                // height lower.
                val glassesDx = 0f
                val glassesDy = (logoHeight * 0.2f)

                translate(
                    glassesDx,
                    glassesDy,
                ) {
                    with(glasses) {
                        draw(
                            Size(glassesWidth, glassesHeight),
                            1.0f,
                            null
                        )
                    }
                }
//                glasses drawing end
            }
        }
}
