package app.ui.compose

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the callback exactly once per invokeSuspend. It never suspends.
 */
class RunCallbackCoroutine(val callback: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.callback.invoke()
    }
}
