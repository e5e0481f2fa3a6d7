/*
 * Acts as a transformLatest body that swaps each upstream value for a new flow and forwards all
 * that flow emits. The choice depends on mode. Mode 0 maps a lock id to its lock-with-profile
 * flow. Any other mode maps a Boolean to a stream built over commandChannel, or to nothing.
 */
package app.notifications.blocking

import com.fenvarex.appdetox.qualitytimeforself.core.notifications.BlockNotificationService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

class LockStateCoroutine(
    val service: BlockNotificationService,
    val mode: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        value: Any?,
    ) {
        if (mode == 0) {
            // A value that is not a Number throws ClassCastException here.
            val longValue = (value as Number).toLong()
            // A lock id of -1 has no lock to look up.
            val lockFlow: Flow<Any?> =
                if (longValue != -1L) {
                    val db = service.getLockWithProfileByLockId
                    db.invoke(longValue)
                } else {
                    flowOf(null)
                }
            // emitAll keeps this call suspended for as long as lockFlow runs, and transformLatest
            // cancels it when the next id arrives.
            collector.emitAll(lockFlow)
        } else {
            val notificationFlow: Flow<Any?> =
                if (value as Boolean) {
                    val e1 = service
                    val b1 = e1.commandChannel
                    // Two NotificationFlowCollector layers are built over the channel: mode 0
                    // inside, mode 1 outside.
                    val h = NotificationFlowCollector(b1, e1, 0)
                    NotificationFlowCollector(h, e1, 1)
                } else {
                    emptyFlow()
                }
            collector.emitAll(notificationFlow)
        }
    }
}
