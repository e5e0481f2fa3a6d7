/*
 * Serves as an onStart block: it takes the first list from the failed-requests use case and
 * re-emits its records, in list order, before any upstream value.
 */
package app.events2

import app.events.EventRecord
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first

/**
 * Emits the stored failed requests before the event flow starts.
 */
class FailedRequestsCollector : suspend (FlowCollector<EventRecord>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<EventRecord>) {
        // first() suspends until one emission and throws NoSuchElementException if the flow
        // completes without one.
        val failedRequests = SessionManager._getFailedRequestsUseCase().first()
        collector.emitAll(failedRequests.asFlow())
    }
}
