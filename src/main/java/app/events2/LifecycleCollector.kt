/*
 * Runs the event-sending pipeline. After session initialization it suspends until the process
 * lifecycle is at least STARTED. It then reads the event channel through a transformed flow,
 * prepends stored failed requests, ends silently on any upstream error, maps the result on the
 * default dispatcher and hands every value to the tracker handler.
 */
package app.events2

import androidx.lifecycle.withStarted
import app.data.local.MappedFlow
import app.transform.TransformedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Waits until the process lifecycle is started, then sends the stored failed requests
 * followed by the queued events.
 */
class LifecycleCollector : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SessionManager.awaitInitialization()
        SessionManager.processLifecycleOwner.lifecycle.withStarted(EmptyAction())

        val eventFlow = TransformedFlow(SessionManager.eventChannel.receiveAsFlow(), 29)
            .onStart(FailedRequestsCollector())
            .catch { }

        MappedFlow(eventFlow, 5)
            .flowOn(
                Dispatchers.Default
            )
            .collect(EventHandler.tracker)
    }
}
