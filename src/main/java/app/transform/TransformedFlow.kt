package app.transform

import app.device.MonitorEventMapper
import app.events.EventRecord
import app.events2.SessionManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns queued (event type, time) pairs into tracker requests: MonitorEventMapper kind 4 makes the
 * install or event parameters, and an event without parameters (no valid referrer) is dropped.
 * [kind] 29 is the one kind the tracker uses.
 */
class TransformedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<EventRecord> {
    override suspend fun collect(collector: FlowCollector<EventRecord>) {
        upstream.collect(MonitorEventMapper({ params ->
            SessionManager.eventHandler.toRecord(params)?.let { collector.emit(it) }
        }, 4))
    }
}
