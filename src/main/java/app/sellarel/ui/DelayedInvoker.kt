package app.sellarel.ui

import kotlinx.coroutines.delay

/** Waits 500 ms, then hands the value held by [state] to [onTick]. */
suspend fun DelayedInvoker(onTick: (Long) -> Unit, state: CountState) {
    delay(500L)
    // The value is read after the delay, so a change made during those 500 ms is the one passed
    // on. A state that is not a CountHolder throws ClassCastException here.
    onTick((state as CountHolder).value)
}
