/*
 * Joins the latest usage value and usage state through UsageStateCombiner and passes each change
 * to UsageNotifier while the lifecycle allows.
 */
package app.service.tasks

import androidx.lifecycle.flowWithLifecycle
import app.device.IndexedSuspendLambda
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class UsageStateCollector(
    private val service: QTService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is emitted until both flows have produced a value, and distinctUntilChanged
        // keeps equal consecutive results from reaching the notifier.
        combine(
            service.usageFlow.value,
            service.usageState.value,
            UsageStateCombiner())
            .catch(IndexedSuspendLambda(25))
            .flowWithLifecycle(service.lifecycle)
            .distinctUntilChanged()
            .collect(UsageNotifier(service))
    }
}
