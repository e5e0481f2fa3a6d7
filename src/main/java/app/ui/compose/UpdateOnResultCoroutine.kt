package app.ui.compose

import app.ui.compose2.ContentResult
import kotlinx.coroutines.CoroutineScope

/**
 * Calls onResult at most once per launch, and only when the captured value is a ContentResult.
 */
class UpdateOnResultCoroutine(val result: Any?, val onResult: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other EmptyDefaults subtype does nothing. So does null, because instanceof is false
        // for null.
        // The return value of onResult is discarded.
        if (result is ContentResult<*>) {
            onResult.invoke()
        }
    }
}
