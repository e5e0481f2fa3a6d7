package app.sellarel.ui

import app.sellarel.ui.common.FocusState
import app.sellarel.ui.common.StatusEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Switches to the main dispatcher for [onConsume] when [state] is a [FocusState]. */
suspend fun StateEffect(onConsume: () -> Any?, state: StatusEvent) {
    // Any other StatusEvent is dropped, and onConsume never runs for it.
    if (state is FocusState) {
        // The caller stays suspended until onConsume has returned on the main thread.
        withContext(Dispatchers.Main) { onConsume() }
    }
}
