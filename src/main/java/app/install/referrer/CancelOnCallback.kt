package app.install.referrer

import app.model.Client
import kotlin.jvm.internal.Ref

internal class CancelOnCallback(
    val firebaseReferrerClient: Ref.ObjectRef<Client?>,
    val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // If no client has been stored, there is nothing to cancel.
        firebaseReferrerClient.element?.cancel()
    }
}
