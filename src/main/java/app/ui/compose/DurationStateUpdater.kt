package app.ui.compose

import androidx.compose.runtime.MutableLongState

/**
 * Writes the int it is given into durationState.
 */
class DurationStateUpdater(val durationState: MutableLongState) : suspend (Int) -> Unit {
    override suspend fun invoke(milliseconds: Int) {
        // The int is widened to long for durationState.l.
        this.durationState.longValue = milliseconds.toLong()
    }
}
