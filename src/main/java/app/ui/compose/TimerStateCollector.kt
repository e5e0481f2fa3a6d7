/*
 * Keeps a Compose long state updated with the milliseconds elapsed since a timer's start, ticking
 * about once a second. Its type is a suspend block that takes a CoroutineScope.
 */
package app.ui.compose

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.snapshotFlow
import app.ui.compose2.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

class TimerStateCollector(
    private val timer: Timer,
    private val elapsedMillis: MutableLongState,
) : suspend (CoroutineScope) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        // When startedAtMillis changes, transformLatest cancels the running loop and starts a new
        // one from the new start time. The loop ends only when the collector is cancelled.
        snapshotFlow { timer.startedAtMillis }
            .transformLatest { startedAt ->
                while (true) {
                    // For example, a start of 10_000 with a current time of 13_500 emits 3_500.
                    emit(System.currentTimeMillis() - startedAt)
                    delay(1_000L)
                }
            }
            .collectLatest { elapsedMillis.longValue = it }
    }
}
