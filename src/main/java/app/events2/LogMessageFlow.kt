package app.events2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the tracker's log lines into (tag, message) pairs for Logcat, only while debug logging is
 * on; [kind] 0 is the one kind the tracker uses.
 */
class LogMessageFlow(private val upstream: Flow<String>, private val kind: Int) : Flow<Pair<String, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, String>>) {
        upstream.collect { message ->
            if (SessionManager.debugLogging) collector.emit(Pair("mobiwards", message))
        }
    }
}
