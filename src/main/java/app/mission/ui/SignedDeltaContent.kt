/*
 * Shows a signed duration as small black text; the sign is written separately and the formatter
 * receives only the magnitude.
 */
package app.mission.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.format.DurationFormatter

object SignedDeltaContent : @Composable (Any?, Long) -> Unit {
    @Composable
    override fun invoke(scope: Any?, item: Long) {
        // Zero gets no sign, so 0 shows the bare formatted value; -90 becomes "-" plus format(90).
        val sign = when {
            item < 0L -> "-"
            item > 0L -> "+"
            else -> ""
        }
        Text(
            sign + DurationFormatter.format(kotlin.math.abs(item)), color = Color.Black,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
