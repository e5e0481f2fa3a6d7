package app.events2

import app.events.EventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Sends the event type and its time value to the event channel while holding the event mutex.
 */
class LockedEmitter(
    private val type: EventType,
    private val lockWindow_: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The mutex is held while send suspends on a full channel, so other emitters wait and
        // order is kept.
        SessionManager.eventMutex.withLock {
            SessionManager.eventChannel.send(
                Pair(type, lockWindow_)
            )
        }
    }
}
