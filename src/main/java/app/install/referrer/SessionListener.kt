/*
 * Turns connection state callbacks into channel events: a setup that passes the result check sends
 * the held client, while a disconnect or a failed check closes the channel with an error.
 */
package app.install.referrer

import app.errors.ConnectionException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import app.util.checkBillingResult
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

internal class SessionListener(
    val callbackFlow: ProducerScope<BillingClient?>,
    val firebaseReferrerClient: Ref.ObjectRef<BillingClient?>,
    val variant: Int,
) : BillingClientStateListener
{
    // RetryOnError reconnects only for a ConnectionException, so this close is the retryable case.
    override fun onBillingServiceDisconnected() { callbackFlow.close(ConnectionException()) }

    override fun onBillingSetupFinished(p0: BillingResult) {
        // A failed checkBillingResult closes the flow with its error instead of throwing into the
        // caller.
        try {
            // When the check fails, the client is never sent.
            checkBillingResult(p0)
            callbackFlow.trySend(firebaseReferrerClient.element)
        } catch (e: Throwable) {
            callbackFlow.close(e)
        }
    }
}
