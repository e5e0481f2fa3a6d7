/*
 * When invoked, ends the connection of the client in the shared reference, skipping a null
 * reference.
 */
package app.install.referrer

import com.android.billingclient.api.BillingClient
import kotlin.jvm.internal.Ref

internal class CancelOnCallback(
    val firebaseReferrerClient: Ref.ObjectRef<BillingClient?>,
    val variant: Int,
) : () -> Unit {
    override fun invoke() {
        firebaseReferrerClient.element?.endConnection()
    }
}
