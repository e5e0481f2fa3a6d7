package app.model

import app.util.checkBillingResult
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync

data class UnacknowledgedPurchase(
    val product: BillingProduct,
    val billingClient: BillingClient
) : ProductState() {

    /**
     * A null token throws IllegalArgumentException before the billing client is called, so callers
     * must supply one.
     */
    suspend fun acknowledgePurchase(purchaseToken: String?) {
        requireNotNull(purchaseToken) { "Purchase token must be set" }
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()

        val result = billingClient.acknowledgePurchase(params)
        checkBillingResult(result)
    }

    suspend fun findPurchaseToken(): String? {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(product.productType)
            .build()

        val response = billingClient.queryPurchasesAsync(params)
        checkBillingResult(response.billingResult)

        // Token of the first purchase of this product that is not pending and is unacknowledged,
        // or of any such purchase when the product is a Consumable
        return response.purchasesList
            .filter { it.purchaseState != Purchase.PurchaseState.PENDING }
            .firstOrNull {
                // A purchase with no acknowledged flag counts as acknowledged, so it is skipped
                // unless the product is a Consumable.
                product.id in it.products && (
                        product is Consumable ||
                                !it.isAcknowledged
                        )
            }
            ?.purchaseToken
    }

    override fun toString(): String {
        return "Unacknowledged(product=$product, billingClient=$billingClient)"
    }
}
