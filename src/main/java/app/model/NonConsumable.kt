package app.model

import app.billing.DurationConverter

data class NonConsumable(
    override val id: String,
    val state: DurationConverter,
    override val details: B.m_2?,
) : InAppProduct() {

    /**
     * Copies this product with a new state. The id and details stay the same.
     */
    fun withState(state: DurationConverter) = NonConsumable(
        id = id,
        state = state,
        details = details,
    )
}
