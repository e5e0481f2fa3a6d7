/*
 * Holds a subscription's id, state and optional store details; it always reports the product type
 * "subs", and withState copies it with only the state replaced.
 */
package app.model

import com.android.billingclient.api.ProductDetails

internal data class Subscription(
    override val id: String,
    val state: ProductState,
    override val details: ProductDetails?,
) : SubscriptionProduct() {

    override val productType: String
        get() = "subs"

    fun withState(state: ProductState) = Subscription(
        id = id,
        state = state,
        details = details,
    )
}
