/*
 * Collects the notification-state flow and hands what it emits to NotificationMuter. Each state
 * value is switched through LockStateCoroutine in mode 1, errors are handled by catch, and
 * collection is tied to the service's lifecycle.
 */
package app.notifications.blocking

import androidx.lifecycle.flowWithLifecycle
import app.viewmodel.IndexedFlowLambda
import com.fenvarex.appdetox.qualitytimeforself.core.notifications.BlockNotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

class BlockingObserverCoroutine(
    val service: BlockNotificationService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val b = service
        // Mode 1 casts each value to Boolean, and false switches to an empty flow, so nothing
        // reaches the muter until a later true.
        val o = (b.lazyNotificationState.value as Flow<*>).transformLatest(LockStateCoroutine(b, 1))
        val e4 = IndexedFlowLambda(3, null, 11)
        val filtered = o.catch(e4 as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        // flowWithLifecycle collects upstream only while the registry is at least STARTED, and
        // restarts collection when it returns to that state.
        val attached = filtered.flowWithLifecycle(b.lifecycleRegistry)
        // flowOn moves only the upstream to IO, so the muting still runs in the caller's context.
        attached.flowOn(Dispatchers.IO).collect(NotificationMuter(b))
    }
}
