package app.install.referrer

import android.content.Context
import app.errors.ConnectionException
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Waits [delayAmount], then reconnects if the connection was lost and fewer than three
 * attempts have been made.
 */
internal suspend fun RetryOnError(
    context: Context?,
    collector: FlowCollector<BillingClient?>,
    cause: Throwable,
    attempt: Long,
    delayAmount: Long
): Boolean {
    // The delay runs even when no retry follows.
    delay(delayAmount)
    // Any other error, or reaching attempt 3, ends retrying.
    if (cause !is ConnectionException || attempt >= 3) {
        return false
    }
    // Let's try again.
    collector.emitAll(SessionsFallbackFlow(context))
    // emitAll returns only after the fallback flow completes.
    return true
}
