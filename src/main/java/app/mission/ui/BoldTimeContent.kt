package app.mission.ui

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.format.DurationFormatter
import app.functions.LazyItemContent
import app.theme.AppTypography

/**
 * Renders item through DurationFormatter.format with FontWeight.i and AppTypography.titleLarge; a
 * composer that is not a Composer throws.
 */
object BoldTimeContent : LazyItemContent<Long> {
    override fun h(scope: Any?, item: Long, composer: Any?, changed: Int) {
        TextKt.b(
            DurationFormatter.format(item), null, 0L, 0L, null, FontWeight.i, null, 0L, null, null, 0L, 0, false,
            0, 0, null, AppTypography.titleLarge, composer as Composer, 196608, 1572864, 65502
        )
    }
}
