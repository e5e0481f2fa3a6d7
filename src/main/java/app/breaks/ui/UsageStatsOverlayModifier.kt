package app.breaks.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer

/** The usage-access illustration: a card with the app icon and two sample usage lines, drawn behind the modifier. */
class UsageStatsOverlayModifier(val iconPainter: Painter) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        val bgColor = MaterialTheme.colorScheme.onSurface
        val isDarkTheme = isSystemInDarkTheme()
        val textMeasurer = rememberTextMeasurer()
        val middleText = MaterialTheme.typography.titleSmall
        // Text layouts are remembered and only measured again when their inputs change
        // The first line has a fixed color and weight, so only a new text measurer makes it
        // measure again.
        val middleLayout = remember(textMeasurer) {
            // Fixed sample text, measured with the theme's middle style but its own color and
            // weight.
            textMeasurer.measure("Today Usage : 1h 32m", middleText.copy(color = Color(0xFF0AB2DF), fontWeight = FontWeight.Bold))
        }
        // The second line is tinted with the theme color, so a change in that color also measures
        // it again.
        val unlockLayout = remember(textMeasurer, bgColor) {
            textMeasurer.measure("Screen Unlock : 32 time", middleText.copy(color = bgColor, fontWeight = FontWeight.SemiBold))
        }
        // The draw lambda is rebuilt when the theme mode, the icon or either layout changes, so it
        // never draws stale layouts.
        return modifier.drawWithCache {
            drawUnlockCard(isDarkTheme, iconPainter, middleLayout, unlockLayout)
        }
    }
}
