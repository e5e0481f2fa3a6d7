package app.install.referrer

import app.model.Client
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

internal class SessionCallback(
    val callbackFlow: ProducerScope<Client?>,
    val firebaseReferrerClient: Ref.ObjectRef<Client?>,
    val variant: Int,
) {
    /** Sends the current client again whenever a non-null list arrives. */
    fun onResult(message: List<Any?>?) {
        // trySend never suspends; if the channel is full or closed, the client is dropped.
        message?.let { callbackFlow.trySend(firebaseReferrerClient.element) }
    }
}
