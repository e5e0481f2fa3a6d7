/*
 * Builds the draw cache for the timer ring. From the current size it derives a ring size, a
 * round-capped stroke and a top-left offset. It then passes these, together with the colors and
 * text layouts, to TimerRingDrawer as the step that draws behind the content. The progress and
 * text States are passed on unread, so this block does not fix their values.
 */
package app.block.ui

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp

/**
 * Prepares the timer ring geometry once per size and draws it behind the content.
 */
class DrawWithCacheLambda(
    val `$trackColor`: Color,
    val `$progressColor`: Color,
    val `$progress`: State<Float>,
    val `$textColor`: Color,
    val `$colonText`: TextLayoutResult,
    val `$numHoursText`: State<TextLayoutResult>,
    val `$hourText`: TextLayoutResult,
    val `$minuteText`: TextLayoutResult,
    val `$numMinutesText`: State<TextLayoutResult>,
    val `$secText`: TextLayoutResult,
    val `$numSecsText`: State<TextLayoutResult>,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult = with(scope) {
        // The ring is inset by half of its 16dp stroke on every side.
        val ringSize = Size(size.width - 16.dp.toPx(), size.height - 16.dp.toPx())
        val stroke = Stroke(width = 16.dp.toPx(), cap = StrokeCap.Round)
        // The 8dp offset on each axis centres the shrunk ring. For example, a 200px box at density
        // 2 gives a 168px ring that runs from 16 to 184.
        val topLeft = Offset(8.dp.toPx(), 8.dp.toPx())

        // onDrawBehind paints the ring beneath the modified content rather than over it.
        onDrawBehind(
            TimerRingDrawer(
                `$trackColor`,
                topLeft,
                ringSize,
                stroke,
                `$progressColor`,
                `$progress`,
                `$textColor`,
                `$colonText`,
                `$numHoursText`,
                `$hourText`,
                `$minuteText`,
                `$numMinutesText`,
                `$secText`,
                `$numSecsText`
            )
        )
    }
}
