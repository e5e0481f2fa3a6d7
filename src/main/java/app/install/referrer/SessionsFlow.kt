package app.install.referrer

import android.content.Context
import app.config.ClientOptions
import app.model.Client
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
internal fun SessionsFlow(context: Context?): Flow<Client?> = callbackFlow<Client?> {
    val firebaseReferrerClient = Ref.ObjectRef<Client?>()
    val callback = SessionCallback(this, firebaseReferrerClient, 0)
    val options = ClientOptions(1)
    // Throwing here closes the flow with a non-retryable error.
    if (context == null) {
        throw IllegalArgumentException("Please provide a valid Context.")
    }
    val client = Client(options, context, callback)
    // This must be set before connect, since the listener and callback send this reference.
    firebaseReferrerClient.element = client
    client.connect(SessionListener(this, firebaseReferrerClient, 0))

    // Suspends until the flow is closed, then cancels the client.
    awaitClose(CancelOnCallback(firebaseReferrerClient, 0))
}
