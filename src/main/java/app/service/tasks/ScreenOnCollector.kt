/*
 * Collects the screen-state callback flow only while the service lifecycle allows, and passes each
 * Boolean to QTServiceTask(service, 5); upstream errors are handed to the catch handler.
 */
package app.service.tasks

import androidx.lifecycle.flowWithLifecycle
import app.device.ScreenStateCallback
import app.device.IndexedSuspendLambda
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class ScreenOnCollector(
    private val service: QTService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = service.isScreenOn.repository.dataSource
        // flowOn moves only the callback producer to Dispatchers.IO; the lifecycle gating and
        // collection below it stay in the caller's context.
        callbackFlow(ScreenStateCallback(false, source))
            .flowOn(Dispatchers.IO)
            .catch(IndexedSuspendLambda(3, null, 26) as suspend FlowCollector<Boolean>.(Throwable) -> Unit)
            .flowWithLifecycle(service.lifecycle)
            .collect(QTServiceTask(service, 5))
    }
}
