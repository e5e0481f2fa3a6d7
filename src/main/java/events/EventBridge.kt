package events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The tracker's log: lines added by the tracker, read back as a flow that SessionManager writes
 * to Logcat when debug logging is on.
 */
class EventBridge {
    private val channel = MutableSharedFlow<String>(extraBufferCapacity = 64)

    fun addLog(message: String) {
        channel.tryEmit(message)
    }

    fun logs(): Flow<String> = channel
}
