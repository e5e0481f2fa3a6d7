/*
 * Turns purchase updates into channel events by re-sending the client held in the shared
 * reference; the result and the purchases themselves are ignored, and a null list sends nothing.
 */
package app.install.referrer

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

internal class SessionCallback(
    val callbackFlow: ProducerScope<BillingClient?>,
    val firebaseReferrerClient: Ref.ObjectRef<BillingClient?>,
    val variant: Int,
) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) = onResult(purchases)

    /** Sends the current client again whenever a non-null list arrives. */
    fun onResult(message: List<Any?>?) {
        // trySend never suspends, so a send into a closed or full channel just fails quietly.
        message?.let { callbackFlow.trySend(firebaseReferrerClient.element) }
    }
}
