/*
 * Draws a circular timer face into a DrawScope: a 270° arc track with a progress arc over it, a
 * glowing filled disc, and hours, minutes and seconds numbers, each with a label above it. Fixed
 * geometry and text layouts come in through the constructor. Progress and the three number layouts
 * are State objects read inside each invoke, so every draw uses their current values. The text
 * block sits on a horizontal chord of the disc and is laid out left to right by nested
 * translations.
 */
package app.block.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

class CacheDrawContent(
    private val baseColor: Color,
    private val arcOffset: Offset,
    private val arcSize: Size,
    private val arcStroke: Stroke,
    private val progressColor: Color,
    private val progress: State<Float>,
    private val glowColor: Color,
    private val colonText: TextLayoutResult,
    private val numHoursText: State<TextLayoutResult>,
    private val hourText: TextLayoutResult,
    private val minuteText: TextLayoutResult,
    private val numMinutesText: State<TextLayoutResult>,
    private val secText: TextLayoutResult,
    private val numSecsText: State<TextLayoutResult>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Both arcs start at 135°, the lower left, since Compose measures angles clockwise from
        // three o'clock. The progress sweep scales the 270° track, so progress 0.5 sweeps 135° and
        // ends at the top, and the 90° gap sits at the bottom.
        with(scope) {
            // The disc radius is half of three quarters of the smaller side, so a 400×300 area
            // gives 112.5; the arcs use arcOffset and arcSize instead and are not tied to this
            // radius.
            val size2 = size.minDimension * .75f
            val radius = size2 / 2
            // Track
            drawArc(
                color = baseColor.copy(alpha = .2f),
                startAngle = 135f,
                sweepAngle = 270f,
                useCenter = false,
                topLeft = arcOffset,
                size = arcSize,
                style = arcStroke
            )

            // Progress
            drawArc(
                color = progressColor,
                startAngle = 135f,
                sweepAngle = progress.value * 270f,
                useCenter = false,
                topLeft = arcOffset,
                size = arcSize,
                style = arcStroke
            )

            // Glow behind numbers
            with(drawContext.canvas) {
                save()
                val paint = Paint()
                // The shadow is set on the underlying Android Paint: it blurs 4dp, shifts 0
                // horizontally and 4dp down, and uses the base colour at 20% alpha.
                paint.asFrameworkPaint().apply {
                    color = glowColor.toArgb()
                    setShadowLayer(
                        4.dp.toPx(),
                        0f,
                        4.dp.toPx(),
                        baseColor.copy(alpha = .2f).toArgb()
                    )
                }
                drawCircle(
                    center = center,
                    radius = radius,
                    paint = paint
                )
                restore()
            }

            // Text
            val angle = 20.0
            // This is the origin of the text block, the point on the disc's left edge 20° above
            // horizontal; with radius 100 it lies about 94 left of and 34 above the centre.
            val translateOffset = Offset(
                x = center.x - (cos(Math.toRadians(angle)) * radius).toFloat(),
                y = center.y - (sin(Math.toRadians(angle)) * radius).toFloat()
            )
            translate(translateOffset.x, translateOffset.y) {
                // Centres the row across the chord width 2·cos20°·r, taking all three numbers to
                // be as wide as the hours; with radius 100, numbers 40 wide and colons 10 wide,
                // (187.9 − 140) / 2 ≈ 24.
                val horizontalSpacing =
                    ((cos(Math.toRadians(angle)) * radius).toFloat() * 2 - (2 * colonText.size.width + (3 * numHoursText.value.size.width))) / 2
                translate(horizontalSpacing) {
                    // Numbers are bottom-aligned at 2·sin20°·r, the mirrored chord below the
                    // centre. Labels sit at y 0 and are centred over their number by half the
                    // width difference.
                    drawText(
                        numHoursText.value,
                        topLeft = Offset(
                            0f,
                            (sin(Math.toRadians(angle)) * radius).toFloat() * 2 - numHoursText.value.size.height
                        )
                    )
                    drawText(
                        hourText,
                        topLeft = Offset(
                            (numHoursText.value.size.width - hourText.size.width) / 2f,
                            0f
                        )
                    )
                    drawText(
                        colonText,
                        topLeft = Offset(
                            numHoursText.value.size.width.toFloat(),
                            (sin(Math.toRadians(angle)) * radius).toFloat() * 2 - numHoursText.value.size.height
                        )
                    )
                    // Each nested translate adds to the one before, so the minutes start after the
                    // hours and one colon, and the seconds start after a further colon and the
                    // minutes.
                    translate(numHoursText.value.size.width.toFloat() + colonText.size.width) {
                        drawText(
                            numMinutesText.value,
                            topLeft = Offset(
                                0f,
                                (sin(Math.toRadians(angle)) * radius).toFloat() * 2 - numMinutesText.value.size.height
                            )
                        )
                        drawText(
                            minuteText,
                            topLeft = Offset(
                                (numMinutesText.value.size.width - minuteText.size.width) / 2f,
                                0f
                            )
                        )
                        drawText(
                            colonText,
                            topLeft = Offset(
                                numMinutesText.value.size.width.toFloat(),
                                (sin(Math.toRadians(angle)) * radius).toFloat() * 2 - numMinutesText.value.size.height
                            )
                        )
                        translate(colonText.size.width.toFloat() + numMinutesText.value.size.width) {
                            drawText(
                                numSecsText.value,
                                topLeft = Offset(
                                    0f,
                                    (sin(Math.toRadians(angle)) * radius).toFloat() * 2 - numSecsText.value.size.height
                                )
                            )
                            drawText(
                                secText,
                                topLeft = Offset(
                                    (numSecsText.value.size.width - secText.size.width) / 2f,
                                    0f
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
