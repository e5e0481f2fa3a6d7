/*
 * Builds one of two flows from the service, chosen by kind: 0 yields the lock id read from the
 * settings data store, and any other value yields the block-state flow turned into a Boolean
 * stream with its errors handled.
 */
package app.notifications.blocking

import app.viewmodel.IndexedFlowLambda
import com.fenvarex.appdetox.qualitytimeforself.core.notifications.BlockNotificationService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

class BlockStateProvider(
    val service: BlockNotificationService,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        val b = service
        return if (kind == 0) {
            b.getSettings.dataStoreFlow.map { it.lock.id }
        } else {
            (b.lazyBlockState.value as Flow<*>).transformLatest(LockStateCoroutine(b, 0))
                .mapLatest(OptionsCheckContinuation(2, null) as suspend (Any?) -> Boolean)
                .catch(IndexedFlowLambda(3, null, 10) as suspend FlowCollector<Boolean>.(Throwable) -> Unit)
        }
    }
}
