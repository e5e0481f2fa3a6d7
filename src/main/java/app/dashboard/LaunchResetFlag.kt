/*
 * Runs the 120-second flag reset on the IO dispatcher, suspending the caller until it finishes.
 */
package app.dashboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LaunchResetFlag(isWaiting: MutableState<Boolean>) {
    withContext(Dispatchers.IO) {
        ResetFlagAfterDelay(isWaiting)
    }
}
