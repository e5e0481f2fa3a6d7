package app.model

import app.billing.DurationConverter

/**
 * A state that carries the product details together with its billing client.
 */
internal data class Available(
    val productDetails: B.m_2,
    val billingClient: B.b_2,
) : DurationConverter()
