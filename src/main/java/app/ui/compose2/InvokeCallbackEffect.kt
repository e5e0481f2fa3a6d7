package app.ui.compose2

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the callback once per launch and returns Unit. A null callback makes the launch a no-op,
 * and any value the callback returns is dropped.
 */
class InvokeCallbackEffect(val callback: (() -> Unit)?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val valueProvider = this.callback
        if (valueProvider != null) {
            valueProvider.invoke()
        }
    }
}
