package app.model

import app.billing.DurationConverter

internal data class Consumable(
    override val id: String,
    val state: DurationConverter,
    override val details: B.m_2?,
) : InAppProduct() {

    /**
     * Copies this product with a new state. The id and details stay the same.
     */
    fun withState(state: DurationConverter) = Consumable(
        id = id,
        state = state,
        details = details,
    )
}
