/*
 * Promotes the service to the foreground when the first settings value emitted allows tracking.
 * Failures while reading settings or promoting are swallowed. Cancellation is rethrown, so the
 * calling coroutine can still be cancelled.
 */
package app.service.tasks

import app.scheduler.ForegroundServiceController
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import java.util.concurrent.CancellationException

class ServiceStopCheck(
    private val service: QTService,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        runCatching {
            val settings = service.settings.observe().runCatching { first() }
                .onFailure { if (it is CancellationException) throw it }.getOrNull()

            // If reading the settings failed, settings is null, which counts the same as tracking
            // not allowed.
            if (settings?.trackingAllowed == true) {
                (service.serviceManager as ForegroundServiceController).promoteToForeground()
            }
        }.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    }
}
