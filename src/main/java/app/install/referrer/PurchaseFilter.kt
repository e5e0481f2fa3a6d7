/*
 * Turns a pair of billing client and optional product-details list into a product model for one
 * id, always in the Unavailable state. It emits that model paired with the unchanged client, and
 * PurchaseQuery later resolves the real state through PurchaseSelector(0).
 */
package app.install.referrer

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.FlowCollector
import app.model.Consumable
import app.model.NonConsumable
import app.model.Subscription
import app.model.Unavailable

internal class PurchaseFilter(
    private val flow: FlowCollector<Any?>,
    private val productType: String,
    private val consumable: Boolean,
    private val productId: String,
) : FlowCollector<Pair<Any?, List<ProductDetails>?>> {
    override suspend fun emit(value: Pair<Any?, List<ProductDetails>?>) {
        val (billingClient, detailsList) = value
        // Details of this product, if the store returned any
        val details = detailsList?.firstOrNull { it.productId == productId }

        // For INAPP the consumable flag picks the model; with consumable false the result is
        // NonConsumable(productId, Unavailable, details).
        val product = when (productType) {
            BillingClient.ProductType.INAPP ->
                if (consumable) Consumable(productId, Unavailable, details)
                else NonConsumable(productId, Unavailable, details)

            BillingClient.ProductType.SUBS -> Subscription(productId, Unavailable, details)

            else -> throw IllegalStateException()
        }

        // The client stays first in the pair because PurchaseSelector(0) casts pair.first to
        // BillingClient.
        flow.emit(Pair(billingClient, product))
    }
}
