package app.install.referrer

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.jvm.internal.Ref

/**
 * Returns a [Flow] that connects a client for the given [context] and emits it once the
 * connection is set up, closing with an error if something goes wrong.
 *
 * The connection is ended when the flow is closed.
 */
internal fun SessionsFlow(context: Context?): Flow<BillingClient?> = callbackFlow<BillingClient?> {
    val firebaseReferrerClient = Ref.ObjectRef<BillingClient?>()
    val callback = SessionCallback(this, firebaseReferrerClient, 0)
    val options = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
    // Throwing here closes the flow with a non-retryable error.
    if (context == null) {
        throw IllegalArgumentException("Please provide a valid Context.")
    }
    val client = BillingClient.newBuilder(context).setListener(callback).enablePendingPurchases(options).build()
    // This must be set before connect, since the listener and callback send this reference.
    firebaseReferrerClient.element = client
    client.startConnection(SessionListener(this, firebaseReferrerClient, 0))

    // Suspends until the flow is closed, then cancels the client.
    awaitClose(CancelOnCallback(firebaseReferrerClient, 0))
}
