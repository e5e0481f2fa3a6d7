package app.ui

import app.ui.compose2.ContentResult
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that calls onSuccess at most once per launch, and only when authState is a
 * ContentResult. Any other state, including null, leaves it uncalled.
 */
class ShowBannerEffect(val authState: Any?, val onSuccess: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (this.authState is ContentResult<*>) {
            this.onSuccess.invoke()
        }
    }
}
