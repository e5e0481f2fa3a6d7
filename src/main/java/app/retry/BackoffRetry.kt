package app.retry

import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.pow

class BackoffRetry(
    private val retryAction: RetryAction
) {
    private val baseDelayMs: Float = 2_000f
    private val backoffFactor: Float = 2f

    suspend operator fun invoke(flow: FlowCollector<*>, error: Throwable?, retryNumber: Long): Any? {
        // Exponential backoff: the base delay grows by backoffFactor with every retry
        val retryDelay: Float = baseDelayMs * backoffFactor.pow(retryNumber.toFloat())

        return retryAction(flow, error, retryNumber,  retryDelay.toLong())
    }
}
