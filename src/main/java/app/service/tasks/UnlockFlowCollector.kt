/*
 * Collects the service's unlock pairs while the lifecycle allows, handing each to
 * QTServiceTask(service, 7).
 */
package app.service.tasks

import androidx.lifecycle.flowWithLifecycle
import app.device.IndexedSuspendLambda
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class UnlockFlowCollector(
    private val service: QTService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // unlockFlow.value is read once at start, so a flow swapped in later is not seen by this
        // collection.
        service.unlockFlow.value
            .catch(IndexedSuspendLambda(3, null, 27) as suspend FlowCollector<Pair<Boolean?, String?>>.(Throwable) -> Unit)
            .flowWithLifecycle(service.lifecycle)
            .collect(QTServiceTask(service, 7))
    }
}
