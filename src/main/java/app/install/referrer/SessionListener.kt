package app.install.referrer

import app.errors.ConnectionException
import app.model.Client
import app.model.SessionInfo
import app.util.Helper
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

internal class SessionListener(
    val callbackFlow: ProducerScope<Client?>,
    val firebaseReferrerClient: Ref.ObjectRef<Client?>,
    val variant: Int,
)
{
    /**
     * ConnectionException is the only failure that RetryOnError retries.
     */
    fun fail() { callbackFlow.close(ConnectionException()) }

    fun onData(p0: SessionInfo) {
        // A failed requireSuccess closes the flow with its error instead of throwing into the
        // caller.
        try {
            Helper.requireSuccess(p0)
            callbackFlow.trySend(firebaseReferrerClient.element)
        } catch (e: Throwable) {
            callbackFlow.close(e)
        }
    }
}
