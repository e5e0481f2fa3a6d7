/*
 * Watches the service's current-date status and passes each change to ServiceStateLambda. It
 * suspends until the flow ends or the caller is cancelled.
 */
package app.service.tasks

import app.service.tasks.ServiceFlowCollector
import app.viewmodel.IndexedFlowLambda
import androidx.lifecycle.flowWithLifecycle
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy

class CurrentDateCollector(private val service: QTService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit = with(service) {
        // Consecutive statuses with equal ServiceFlowCollector(7) keys are dropped, and
        // flowWithLifecycle pauses collection while the service lifecycle is below STARTED.
        getCurrentDate.observeStatus()
            .distinctUntilChangedBy(ServiceFlowCollector(7))
            .let {
                L7.B_2(
                    it,
                    IndexedFlowLambda(3, null, 24),
                    0
                )
            }.flowWithLifecycle(lifecycle).collect(ServiceStateLambda(this, 4))
    }
}
