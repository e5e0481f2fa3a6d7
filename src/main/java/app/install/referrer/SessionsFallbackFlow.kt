package app.install.referrer

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.jvm.internal.Ref

/**
 * Returns a [Flow] that connects a new client for the given [context] when a connection is
 * retried, emitting it once the connection is set up or closing with an error.
 *
 * The connection is ended when the flow is closed.
 */
internal fun SessionsFallbackFlow(context: Context?): Flow<BillingClient?> {
    // Each call builds a fresh client, so every retry starts a new connection.
    return callbackFlow<BillingClient?> {
        val firebaseReferrerClient = Ref.ObjectRef<BillingClient?>()
        val callback = SessionCallback(this, firebaseReferrerClient, 1)
        val options = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        val client = BillingClient.newBuilder(context).setListener(callback).enablePendingPurchases(options).build()
        // This must be set before connect, because the listener sends this reference.
        firebaseReferrerClient.element = client
        client.startConnection(SessionListener(this, firebaseReferrerClient, 1))

        // Keeps the flow open until it is closed, then cancels this client.
        awaitClose(CancelOnCallback(firebaseReferrerClient, 1))
    }
}
