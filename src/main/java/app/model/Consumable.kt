/*
 * Holds a consumable's id, product state and optional store details; withState copies it,
 * replacing only the state.
 */
package app.model

import com.android.billingclient.api.ProductDetails

internal data class Consumable(
    override val id: String,
    val state: ProductState,
    override val details: ProductDetails?,
) : InAppProduct() {

    fun withState(state: ProductState) = Consumable(
        id = id,
        state = state,
        details = details,
    )
}
