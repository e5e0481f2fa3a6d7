package app.install.referrer

import android.content.Context
import app.config.ClientOptions
import app.model.Client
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
internal fun SessionsFallbackFlow(context: Context?): Flow<Client?> {
    // Each call builds a fresh client, so every retry starts a new connection.
    return callbackFlow<Client?> {
        val firebaseReferrerClient = Ref.ObjectRef<Client?>()
        val callback = SessionCallback(this, firebaseReferrerClient, 1)
        val options = ClientOptions(1)
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        val client = Client(options, context, callback)
        // This must be set before connect, because the listener sends this reference.
        firebaseReferrerClient.element = client
        client.connect(SessionListener(this, firebaseReferrerClient, 1))

        // Keeps the flow open until it is closed, then cancels this client.
        awaitClose(CancelOnCallback(firebaseReferrerClient, 1))
    }
}
