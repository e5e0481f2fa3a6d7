package common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The service collectors' error handler: an upstream error ends the flow quietly (the collector stops). */
class CompletionAction(arity: Int, completion: Continuation<Unit>?, private val index: Int) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) = Unit
}
