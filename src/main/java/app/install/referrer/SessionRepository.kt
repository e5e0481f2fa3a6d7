package app.install.referrer

import android.content.Context
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.shareIn
import kotlin.coroutines.cancellation.CancellationException

/**
 * Keeps a connected client available in the given scope, reconnecting after a lost connection.
 */
class SessionRepository(
    context: Context,
    scope: CoroutineScope
) {

    /**
     * Replays the latest client, or null once connecting has failed.
     */
    val sessions: SharedFlow<BillingClient?> = SessionsFlow(context)
        .retryWhen { cause, attempt -> RetryOnError(context, this, cause, attempt, 1_000L shl attempt.toInt()) }
        .catch { if (it !is CancellationException) emit(null) }
        .flowOn(Dispatchers.IO)
        .shareIn(scope, SharingStarted.Eagerly, 1)
}
