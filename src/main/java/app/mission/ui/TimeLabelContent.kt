package app.mission.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.format.DurationFormatter

/**
 * mode only selects a branch. Every branch formats item the same way with style labelMedium, so modes 0, 1
 * and 2 render alike.
 */
class TimeLabelContent(val mode: Int) : @Composable (Any?, Long) -> Unit {
    @Composable
    override fun invoke(scope: Any?, item: Long) = when (mode) {
        0 -> Text(DurationFormatter.format(item), style = MaterialTheme.typography.labelMedium)

        1 -> Text(DurationFormatter.format(item), style = MaterialTheme.typography.labelMedium)

        else -> Text(DurationFormatter.format(item), style = MaterialTheme.typography.labelMedium)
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
