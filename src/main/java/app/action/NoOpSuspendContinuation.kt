package app.action

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The completion action that the screens' snapshot flows hand to onCompletion: it does nothing
 * (arity, completion and kind are the lambda group's, kept for its callers).
 */
class NoOpSuspendContinuation(arity: Int, completion: Continuation<*>?, val kind: Int) :
    suspend (FlowCollector<Nothing>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable?) = Unit
}
