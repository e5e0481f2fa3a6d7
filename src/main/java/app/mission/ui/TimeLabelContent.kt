package app.mission.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import app.format.DurationFormatter
import app.functions.LazyItemContent

/**
 * mode only selects a branch. Every branch formats item the same way with style n, so modes 0, 1
 * and 2 render alike.
 */
class TimeLabelContent(val mode: Int) : LazyItemContent<Long> {
    override fun h(scope: Any?, item: Long, composer: Any?, changed: Int) = when (mode) {
        0 -> TextKt.b(
            DurationFormatter.format(item), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, MaterialTheme.c(composer as Composer).n, composer, 0, 0, 65534
        )

        1 -> TextKt.b(
            DurationFormatter.format(item), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, MaterialTheme.c(composer as Composer).n, composer, 0, 0, 65534
        )

        else -> TextKt.b(
            DurationFormatter.format(item), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, MaterialTheme.c(composer as Composer).n, composer, 0, 0, 65534
        )
    }

    /**
     * Shared instances for the three modes. Any mode other than 0 or 1 takes the else branch, as
     * ModeTwo does.
     */
    companion object {
        val ModeZero = TimeLabelContent(0)
        val ModeOne = TimeLabelContent(1)
        val ModeTwo = TimeLabelContent(2)
    }
}
