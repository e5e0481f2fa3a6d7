package app.block.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle

/**
 * Measures one two-digit part of the remaining time: hours in mode 0, minutes in mode 1,
 * seconds otherwise. The timer value is in milliseconds.
 */
class TimerTextLambda(
    val `$timer`: () -> Long,
    val `$textMeasurer`: TextMeasurer,
    val `$headlineLarge`: TextStyle,
    val textColor: Color,
    val mode: Int,
) : () -> TextLayoutResult {
    override fun invoke(): TextLayoutResult {
        val text = when (mode) {
            0 -> {
                // 3,723,000 ms is 3723 s, shown as hours 01, minutes 02 and seconds 03; hours wrap
                // at 24, so 25 hours shows 01.
                val seconds = `$timer`() / 1000
                (seconds / 60 / 60 % 24).toString().padStart(2, '0')
            }

            1 -> {
                val seconds = `$timer`() / 1000
                (seconds / 60 % 60).toString().padStart(2, '0')
            }

            else -> (`$timer`() / 1000 % 60).toString().padStart(2, '0')
        }
        // The measured layout takes the headline style recolored with textColor.
        return `$textMeasurer`.measure(
            text,
            `$headlineLarge`.copy(color = textColor),
        )
    }
}
