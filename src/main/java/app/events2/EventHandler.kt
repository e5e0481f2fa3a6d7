/*
 * Routes each collected value by kind. Kind 0 casts the value to an EventRecord and passes it,
 * with the session host, to the send-events use case. Any other kind casts it to a pair of strings
 * and logs them at debug level as tag and message. The two shared instances cover both kinds.
 */
package app.events2

import android.util.Log
import app.events.EventRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends collected events to the host ([tracker]) or writes log pairs to Logcat ([logger]).
 */
class EventHandler(private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A value of the wrong type fails here with ClassCastException.
                val event = value as EventRecord
                val sendEventsUseCase = SessionManager._sendEventUseCase
                val host = SessionManager._host
                sendEventsUseCase
                    .sendEvents(event, host)
            }
            else -> {
                val pair = value as Pair<*, *>
                Log.d(pair.first as String, pair.second as String)
            }
        }
    }

    companion object {
        @JvmField
        val tracker: EventHandler = EventHandler(0)

        @JvmField
        val logger: EventHandler = EventHandler(1)
    }
}
