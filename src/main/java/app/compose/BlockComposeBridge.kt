@file:JvmName("BlockComposeBridge")

package app.compose

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import app.block.ui.DrawWithCacheLambda
import app.block.ui.TimerTextLambda

/**
 * The block screen's Java bodies (BreakProgressModifier, BreakActionButton) call these, as the others call
 * JavaComposeBridge: colours go in and out as their raw values, which Java can hold.
 */

/** Color(argb) as its raw value. */
fun color(argb: Long): Long = Color(argb).value.toLong()

fun white(): Long = Color.White.value.toLong()

/** Color.copy(alpha) of a raw colour. */
fun copyAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** derivedStateOf(TimerTextLambda): one readout of the [timer]'s milliseconds, measured in [color]. */
fun timerText(timer: () -> Long, measurer: TextMeasurer, style: TextStyle, color: Long, mode: Int): State<TextLayoutResult> =
    derivedStateOf(structuralEqualityPolicy(), TimerTextLambda(timer, measurer, style, Color(color.toULong()), mode))

/** Modifier.drawWithCache(DrawWithCacheLambda) with the colours as raw values. */
fun timerRing(
    modifier: Modifier, trackColor: Long, progressColor: Long, progress: State<Float>, backgroundColor: Long,
    colonText: TextLayoutResult, numHoursText: State<TextLayoutResult>, hourText: TextLayoutResult, minuteText: TextLayoutResult,
    numMinutesText: State<TextLayoutResult>, secText: TextLayoutResult, numSecsText: State<TextLayoutResult>,
): Modifier = modifier.drawWithCache(
    DrawWithCacheLambda(
        Color(trackColor.toULong()), Color(progressColor.toULong()), progress, Color(backgroundColor.toULong()),
        colonText, numHoursText, hourText, minuteText, numMinutesText, secText, numSecsText,
    )
)

/** IconButton(onClick, modifier) { content }, its other parameters at their defaults. */
@Composable
@JvmName("iconButton")
fun iconButton(onClick: () -> Unit, modifier: Modifier, content: @Composable () -> Unit) = IconButton(onClick, modifier, content = content)
