/*
 * Turns the two wheel positions into a total minute count and writes it into the duration state
 * for as long as the calling coroutine is active.
 */
package app.ui.compose

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import app.ui.compose2.LazyListTracker

suspend fun countdownTicker(
    hours: LazyListTracker,
    minutes: LazyListTracker,
    durationState: MutableLongState
) {
    // Emits whenever either index changes; hour 2 with minute 15 gives 2 * 60 + 15 = 135.
    combine(
        snapshotFlow { hours.currentIndex },
        snapshotFlow { minutes.currentIndex }
    ) { hour, minute -> hour * 60L + minute }
        .onCompletion { }
        .collectLatest {
            durationState.longValue = it
        }
}
