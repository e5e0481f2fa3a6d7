package app.model

import app.billing.DurationConverter

internal data class Subscription(
    override val id: String,
    val state: DurationConverter,
    override val details: B.m_2?,
) : SubscriptionProduct() {

    /**
     * A fixed type string, the same for every subscription regardless of state.
     */
    override val productType: String
        get() = "subs"

    fun withState(state: DurationConverter) = Subscription(
        id = id,
        state = state,
        details = details,
    )
}
