package app.ui.compose

import androidx.compose.runtime.MutableLongState

/**
 * Writes one integer into a long state and finishes without suspending.
 */
class LongStateUpdater(val state: MutableLongState) : suspend (Int) -> Unit {
    override suspend fun invoke(pendingValue: Int) {
        // Widening to long is exact, so 7 is stored as 7L.
        val value = pendingValue.toLong()
        state.longValue = value
    }
}
