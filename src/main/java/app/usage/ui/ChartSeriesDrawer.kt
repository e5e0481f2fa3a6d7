/*
 * Draws one cell's part of a usage line chart, and draws it only when the cell is marked latest.
 * Each normalized value is turned into a y coordinate. The line runs from the height shared with
 * the previous cell, up to this cell's center, and on to the height shared with the next cell, and
 * the area beneath it is filled. When shouldShowDot is true, it adds a dotted vertical guide and a
 * marker circle. If totalValueText is also non-empty, it adds a rounded label holding the
 * pre-measured text. The two variants differ only in a vertical offset and in how the period is
 * obtained.
 */
package app.usage.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StampedPathEffectStyle
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import app.model.ChartData
import app.model.Period

/**
 * The three normalized States and verticalLineColorAlpha are read inside the draw call, so their
 * current values are used at draw time. Here totalValueText is only checked for emptiness and
 * never written. The text that is drawn comes from result alone.
 */
class ChartSeriesDrawer(
    private val isLatest: Boolean,
    private val index: Int,
    // A `() -> Period` for variant 0, a ChartData otherwise.
    private val periodSource: Any,
    private val fillColor: Color,
    private val lineColor: Color,
    private val normalizedCurrent: State<Float>,
    private val normalizedPrevious: State<Float>,
    private val normalizedNext: State<Float>,
    private val shouldShowDot: State<Boolean>,
    private val verticalLineColorAlpha: State<Float>,
    private val result: TextLayoutResult,
    private val totalValueText: MutableState<String>,
    private val labelColor: Color,
    private val variant: Int,
) : (DrawScope) -> Unit {
    /**
     * Nothing is drawn when isLatest is false. Variant 0 expects a () -> Period source, and any
     * other variant expects a ChartData.
     */
    override fun invoke(p1: DrawScope) {
        when (variant) {
            0 -> with(p1) {
                @Suppress("UNCHECKED_CAST")
                val periodProvider = periodSource as () -> Period
                if (isLatest) {
                    // Variant 0 lifts the curve by a fifth of the height.
                    val wave = size.height * 0.2f
                    // A normalized value of 1 maps to the top and 0 to the bottom, before the
                    // offset is added. Example: height 100 and value 0.7 give 30, plus 20 makes
                    // 50. Value 0.1 gives 90 + 20 = 110, which is capped at 100. Value 1 gives 20,
                    // so the curve never enters the top fifth.
                    val current = ((((1.0 - normalizedCurrent.value) * size.height).toFloat() + wave)
                    ).coerceAtMost(size.height)
                    val previous = ((((1.0 - normalizedPrevious.value) * size.height).toFloat() + wave)
                    ).coerceAtMost(size.height)
                    val next = ((((1.0 - normalizedNext.value) * size.height).toFloat() + wave)
                    ).coerceAtMost(size.height)
                    // The fill path starts at the left edge at the average of this cell's y and
                    // the previous cell's y. Neighbouring cells therefore meet at the same height.
                    // The path reaches the center, then closes along the bottom edge.
                    val path = Path().apply {
                        reset()
                        moveTo(0f, (current + previous) / 2)
                        lineTo(center.x, current)
                        // At the current index the right half is left empty, and the fill drops
                        // straight down from the center instead of reaching the right edge.
                        if (index != periodProvider().currentIndex) {
                            lineTo(size.width, (current + next) / 2)
                            lineTo(size.width, size.height)
                        } else {
                            lineTo(center.x, size.height)
                        }
                        lineTo(0f, size.height)
                        close()
                    }
                    // The fill is drawn first so the 2 dp line strokes sit on top of it.
                    drawPath(path, color = fillColor)
                    drawLine(
                        lineColor,
                        Offset(0f, (current + previous) / 2),
                        Offset(center.x, current), 2.dp.toPx()
                    )
                    // The right half of the line follows the same current-index rule as the fill,
                    // so the line and the fill end at the same point.
                    if (index != periodProvider().currentIndex) {
                        drawLine(
                            lineColor,
                            Offset(center.x, current),
                            Offset(size.width, (current + next) / 2), 2.dp.toPx()
                        )
                    }
                    if (shouldShowDot.value) {
                        // The guide's alpha comes from verticalLineColorAlpha, so the guide can
                        // fade independently of the marker circles.
                        val dotLineColor = Color(0xFFF6BE11).copy(alpha = verticalLineColorAlpha.value)
                        // This draws a dotted vertical guide through the center over the full
                        // height, made by stamping a 1 dp circle every 4 dp along the line.
                        drawLine(
                            dotLineColor,
                            start = Offset(center.x, 0f),
                            end = Offset(center.x, size.height),
                            pathEffect = PathEffect.stampedPathEffect(
                                Path().asAndroidPath().apply {
                                    // The dot shape is built on an Android Path because addCircle
                                    // with a direction is taken from the framework API.
                                    addCircle(0f, 0f, 1.dp.toPx(), android.graphics.Path.Direction.CW)
                                }.asComposePath(),
                                4.dp.toPx(),
                                0f,
                                StampedPathEffectStyle.Translate
                            )
                        )
                        // The marker circles are drawn on the underlying canvas with framework
                        // paints, because setShadowLayer is only available on the Android Paint.
                        val canvas = drawContext.canvas
                        // The outer marker radius is one 24th of the height, and its shadow blur
                        // is the same size. Example: a height of 240 gives a 10 px radius.
                        canvas.drawCircle(
                            center = Offset(center.x, current),
                            radius = size.height / 24f,
                            paint = Paint().apply {
                                asFrameworkPaint().apply {
                                    color = Color.e_2.toArgb()
                                    setShadowLayer(
                                        size.height / 24f,
                                        0f,
                                        0f,
                                        Color(0x51000000).toArgb(),
                                    )
                                }
                            }
                        )
                        // The inner circle uses half the outer radius and is drawn second, so it
                        // sits on top of the outer circle centered on the same point.
                        canvas.drawCircle(
                            center = Offset(center.x, current),
                            radius = size.height / 48f,
                            paint = Paint().apply {
                                asFrameworkPaint().color = Color(0xFFF47833).toArgb()
                            }
                        )

                        // The label box is the text size plus 16 dp of width and 8 dp of height.
                        // That leaves 8 dp of padding at the sides and 4 dp above and below, which
                        // matches the text offset further down.
                        val chartInfoGapHeight = result.size.height + 8.dp.toPx()
                        val textBoxSize = Size(
                            width = result.size.width + 16.dp.toPx(),
                            height = result.size.height + 8.dp.toPx(),
                        )
                        val cornerRadius = CornerRadius(
                            x = 24.dp.toPx(),
                            y = 24.dp.toPx(),
                        )
                        if (totalValueText.value.isNotEmpty()) {
                            // The label starts 16 dp right of the center and is vertically
                            // centered on the marker, clamped to stay inside the cell. Example:
                            // height 200, box height 40 and current 10 give -10, which is clamped
                            // to 0. If the box is taller than the cell, the upper bound is raised
                            // to 0.
                            val translation = Offset(
                                x = center.x + 16.dp.toPx(),
                                y = (current
                                        - chartInfoGapHeight / 2f).coerceIn(
                                    minimumValue = 0f,
                                    maximumValue = (size.height - chartInfoGapHeight).coerceAtLeast(0f)
                                ),
                            )
                            // Translating first lets the box and text be drawn from a local
                            // origin. The matching negative translate at the end must always run,
                            // or later drawing in this scope would stay shifted.
                            drawContext.transform.translate(translation.x, translation.y)

                            // The background box gets a shadow blur of one eighth of the cell's
                            // smaller side, again set through the framework paint.
                            canvas.drawRoundRect(
                                left = 0f,
                                top = 0f,
                                right = textBoxSize.width,
                                bottom = textBoxSize.height,
                                radiusX = cornerRadius.x,
                                radiusY = cornerRadius.y,
                                paint = Paint().apply {
                                    asFrameworkPaint().apply {
                                        color = labelColor.toArgb()
                                        setShadowLayer(
                                            size.minDimension / 8f,
                                            0f,
                                            0f,
                                            Color(0x51000000).toArgb(),
                                        )
                                    }
                                }
                            )
                            // The outline uses the same size and corner radius as the background
                            // and is drawn after it, so the 2 dp stroke stays visible over the
                            // fill.
                            drawRoundRect(
                                color = Color(0xFFF47833),
                                size = Size(
                                    width = 16.dp.toPx() + result.size.width,
                                    height = 8.dp.toPx() + result.size.height,
                                ),
                                cornerRadius = CornerRadius(
                                    x = 24.dp.toPx(),
                                    y = 24.dp.toPx(),
                                ),
                                style = Stroke(
                                    width = 2.dp.toPx(),
                                )
                            )
                            // An offset of 8 dp and 4 dp places the text inside the padding added
                            // to the box size.
                            drawText(
                                textLayoutResult = result,
                                color = Color(0xFFF47833),
                                topLeft = Offset(
                                    x = 8.dp.toPx(),
                                    y = 4.dp.toPx(),
                                )
                            )
                            // This undoes the translation above, so the net transform is unchanged
                            // when this branch ends.
                            drawContext.transform.translate(-translation.x, -translation.y)
                        }
                    }
                }
            }
            else -> with(p1) {
                // With no offset, the y coordinate is height times (1 - value). Example: height
                // 100 and value 0.25 give 75. The cap keeps values below 0 at the bottom edge.
                if (isLatest) {
                    val current = ((1.0 - normalizedCurrent.value) * size.height).toFloat()
                        .coerceAtMost(size.height)
                    val previous = ((1.0 - normalizedPrevious.value) * size.height).toFloat()
                        .coerceAtMost(size.height)
                    val next = ((1.0 - normalizedNext.value) * size.height).toFloat()
                        .coerceAtMost(size.height)

                    // This cast throws ClassCastException if a source that is not a ChartData
                    // reaches this branch.
                    val chartData = periodSource as ChartData
                    val path = Path().apply {
                        reset()
                        moveTo(0f, (current + previous) / 2)
                        lineTo(center.x, current)
                        // A null period is compared against index 0, so the right half is then
                        // omitted only for the cell at index 0.
                        if (index != (chartData.period?.currentIndex ?: 0)) {
                            lineTo(size.width, (current + next) / 2)
                            lineTo(size.width, size.height)
                        } else {
                            lineTo(
                                x = center.x,
                                y = size.height
                            )
                        }
                        lineTo(0f, size.height)
                        close()
                    }
                    // As in variant 0, the fill is drawn before the line so the strokes stay on
                    // top.
                    drawPath(path, color = fillColor)
                    drawLine(
                        lineColor,
                        Offset(0f, (current + previous) / 2),
                        Offset(center.x, current),
                        2.dp.toPx()
                    )
                    // This uses the same null fallback as the fill path, which keeps the line and
                    // the fill ending together.
                    if (index != (chartData.period?.currentIndex ?: 0)) {
                        drawLine(
                            lineColor,
                            Offset(center.x, current),
                            Offset(size.width, (current + next) / 2),
                            2.dp.toPx()
                        )
                    }
                    // From here on the guide, marker and label steps match variant 0 line for
                    // line. A change made in one branch has to be repeated in the other to keep
                    // the two variants looking alike.
                    if (shouldShowDot.value) {
                        val dotLineColor = Color(0xFFF6BE11).copy(alpha = verticalLineColorAlpha.value)
                        drawLine(
                            dotLineColor,
                            start = Offset(center.x, 0f),
                            end = Offset(center.x, size.height),
                            pathEffect = PathEffect.stampedPathEffect(
                                Path().asAndroidPath().apply {
                                    addCircle(0f, 0f, 1.dp.toPx(), android.graphics.Path.Direction.CW)
                                }.asComposePath(),
                                4.dp.toPx(),
                                0f,
                                StampedPathEffectStyle.Translate
                            )
                        )
                        // Framework paints are used for the marker circles because the shadow
                        // layer is set through Android's Paint.
                        val canvas = drawContext.canvas
                        canvas.drawCircle(
                            center = Offset(center.x, current),
                            radius = size.height / 24f,
                            paint = Paint().apply {
                                asFrameworkPaint().apply {
                                    color = Color.e_2.toArgb()
                                    setShadowLayer(
                                        size.height / 24f,
                                        0f,
                                        0f,
                                        Color(0x51000000).toArgb(),
                                    )
                                }
                            }
                        )
                        canvas.drawCircle(
                            center = Offset(center.x, current),
                            radius = size.height / 48f,
                            paint = Paint().apply {
                                asFrameworkPaint().color = Color(0xFFF47833).toArgb()
                            }
                        )

                        // The box height doubles as the gap used to centre and clamp the label
                        // vertically.
                        val chartInfoGapHeight = result.size.height + 8.dp.toPx()
                        val textBoxSize = Size(
                            width = result.size.width + 16.dp.toPx(),
                            height = result.size.height + 8.dp.toPx(),
                        )
                        val cornerRadius = CornerRadius(
                            x = 24.dp.toPx(),
                            y = 24.dp.toPx(),
                        )
                        // When the text is empty, only the guide and the marker circles are drawn.
                        if (totalValueText.value.isNotEmpty()) {
                            val translation = Offset(
                                x = center.x + 16.dp.toPx(),
                                y = (current
                                        - chartInfoGapHeight / 2f).coerceIn(
                                    minimumValue = 0f,
                                    maximumValue = (size.height - chartInfoGapHeight).coerceAtLeast(0f)
                                ),
                            )
                            // This translate must be paired with the reverse translate below.
                            drawContext.transform.translate(translation.x, translation.y)

                            canvas.drawRoundRect(
                                left = 0f,
                                top = 0f,
                                right = textBoxSize.width,
                                bottom = textBoxSize.height,
                                radiusX = cornerRadius.x,
                                radiusY = cornerRadius.y,
                                paint = Paint().apply {
                                    asFrameworkPaint().apply {
                                        color = labelColor.toArgb()
                                        setShadowLayer(
                                            size.minDimension / 8f,
                                            0f,
                                            0f,
                                            Color(0x51000000).toArgb(),
                                        )
                                    }
                                }
                            )
                            drawRoundRect(
                                color = Color(0xFFF47833),
                                size = Size(
                                    width = 16.dp.toPx() + result.size.width,
                                    height = 8.dp.toPx() + result.size.height,
                                ),
                                cornerRadius = CornerRadius(
                                    x = 24.dp.toPx(),
                                    y = 24.dp.toPx(),
                                ),
                                style = Stroke(
                                    width = 2.dp.toPx(),
                                )
                            )
                            // The text sits 8 dp in from the left and 4 dp down from the top,
                            // inside the padded box.
                            drawText(
                                textLayoutResult = result,
                                color = Color(0xFFF47833),
                                topLeft = Offset(
                                    x = 8.dp.toPx(),
                                    y = 4.dp.toPx(),
                                )
                            )
                            // This restores the transform so later drawing in this scope is not
                            // shifted.
                            drawContext.transform.translate(-translation.x, -translation.y)
                        }
                    }
                }
            }
        }
    }
}
