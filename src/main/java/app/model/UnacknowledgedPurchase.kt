package app.model

import app.util.DurationFormatter

data class UnacknowledgedPurchase(
    val product: CalendarComposablesKt,
    val billingClient: B.b_2
) : AlertExtrasConverter() {

    /**
     * A null token throws IllegalArgumentException before the billing client is called, so callers
     * must supply one.
     */
    suspend fun acknowledgePurchase(purchaseToken: String?) {
        requireNotNull(purchaseToken) { "Purchase token must be set" }
        val params = B.a_2(0).apply {
            b = purchaseToken
        }

        val result = a.a_2.a(billingClient, params)
        DurationFormatter.checkBillingResult(result)
    }

    suspend fun findPurchaseToken(): String? {
        val params = B.a_2(1)
            .apply { b = product.productType() }
            .a()

        val response = a.a_2.k(billingClient, params)
        DurationFormatter.checkBillingResult(response.a)

        // Token of the first purchase of this product outside state 4 that is unacknowledged,
        // or of any such purchase when the product is a ContextProvider
        return response.b
            .filter { it.c.optInt("purchaseState", 1) != 4 }
            .firstOrNull {
                // A purchase with no purchaseState counts as state 1, and one with no acknowledged
                // flag counts as acknowledged, so the latter is skipped unless the product is a
                // ContextProvider.
                product.productId() in it.a() && (
                        product is ContextProvider ||
                                !it.c.optBoolean("acknowledged", true)
                        )
            }
            ?.b()
    }

    override fun toString(): String {
        return "Unacknowledged(product=$product, billingClient=$billingClient)"
    }
}
