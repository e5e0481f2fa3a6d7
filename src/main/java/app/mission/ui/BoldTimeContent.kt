/*
 * Implements a composable function type taking an untyped scope and a Long; invoke ignores scope
 * and emits a single Text.
 */
package app.mission.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.format.DurationFormatter
import app.theme.AppTypography

/**
 * Renders item through DurationFormatter.format with FontWeight.Bold and AppTypography.titleLarge.
 */
object BoldTimeContent : @Composable (Any?, Long) -> Unit {
    @Composable
    override fun invoke(scope: Any?, item: Long) {
        // Negative values reach DurationFormatter.format unchanged, unlike SignedDeltaContent,
        // which strips the sign first.
        Text(DurationFormatter.format(item), fontWeight = FontWeight.Bold, style = AppTypography.titleLarge)
    }
}
