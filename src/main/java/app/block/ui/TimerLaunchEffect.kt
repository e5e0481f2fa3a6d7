/*
 * Counts down from the millisecond value in the second slot of startTime, one step per second.
 * Each step formats the time left as minutes and seconds into elapsedState on the main thread.
 * Ticks pause while the lifecycle is below started and continue from the last tick on return.
 * onFinished runs once the countdown ends.
 */
package app.block.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

internal suspend fun timerLaunchEffect(
    lifecycleOwner: LifecycleOwner,
    startTime: MutableState<Pair<*, *>>,
    elapsedState: MutableState<String>,
    onTick: Function2<*, *, *>,
    onFinished: () -> Unit
) {
    withContext(Dispatchers.IO) {
        // The second slot must hold a Number, or this cast throws before any tick.
        val startMillis = (startTime.value.second as Number).toLong()
        var remaining = startMillis
        // The builder reads remaining each time collection restarts, so flowWithLifecycle resumes
        // from the updated value, not from startMillis; 3500 emits 3500, 2500, 1500, 500 and never
        // 0.
        flow {
            for (i in remaining downTo 0 step 1000) {
                emit(i)
            }
        }.onEach {
            withContext(Dispatchers.Main) {
                // Minutes wrap at 60 and padStart pads with spaces: 65000 gives " 1: 5".
                elapsedState.value =
                    "${(it / 1000) / 60 % 60}".padStart(2) + ":" + "${(it / 1000) % 60}".padStart(2)
            }
            delay(1000)
            remaining = it - 1000
        }.onCompletion { cause ->
            // This finishes on normal end and on error; a lifecycle stop only pauses the countdown.
            if (cause !is CancellationException) onFinished()
        }.flowWithLifecycle(lifecycleOwner.lifecycle).collect()
    }
}
