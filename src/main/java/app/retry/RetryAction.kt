package app.retry

import kotlinx.coroutines.flow.FlowCollector

// What BackoffRetry runs for a retry, after working out the delay.
fun interface RetryAction {
    suspend operator fun invoke(flow: FlowCollector<*>, error: Throwable?, retryNumber: Long, delayMs: Long): Any?
}
