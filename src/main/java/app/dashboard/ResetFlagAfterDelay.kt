/*
 * Waits 120 seconds, then sets the given flag to false.
 */
package app.dashboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ResetFlagAfterDelay(isWaiting: MutableState<Boolean>) {
    delay(120_000)
    isWaiting.value = false
}
