package app.notifications.blocking

import I7.S_2
import L7.B_2
import androidx.lifecycle.flowWithLifecycle
import app.ui.compose.NotificationHandler
import app.viewmodel.IndexedFlowLambda
import com.fenvarex.appdetox.qualitytimeforself.core.notifications.BlockNotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

class BlockingObserverCoroutine(
    val service: BlockNotificationService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val b = service
        val o = (b.lazyNotificationState.value as Flow<*>).transformLatest(LockStateCoroutine(b, 1))
        val e4 = IndexedFlowLambda(3, null, 11)
        val filtered = B_2(o, e4, 0)
        // Collection stops while the lifecycle is below STARTED and restarts when it returns.
        val attached = filtered.flowWithLifecycle(b.lifecycleRegistry)
        // flowOn moves only the upstream to S_2.b, so NotificationHandler still runs in the
        // caller's context.
        attached.flowOn(S_2.b).collect(NotificationHandler(b, 11))
    }
}
