/*
 * Produces the state of one fixed in-app, non-consumable product for a collector. Without a
 * billing client it emits the product as Unavailable. With a client it queries the product details
 * and the current purchases, builds the product model through PurchaseFilter, then combines it
 * with the non-pending purchases through PurchaseSelector(0). That step picks Owned,
 * UnacknowledgedPurchase, AvailableProduct or Unavailable. A failure in either query is rethrown
 * to the caller.
 */
package app.install.referrer

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import app.model.Consumable
import app.model.NonConsumable
import app.model.Subscription
import app.model.Unavailable
import app.util.checkBillingResult

/**
 * It implements a suspending function of collector and client, so an instance is invoked like a
 * lambda.
 */
internal class PurchaseQuery : suspend (FlowCollector<Any?>, BillingClient?) -> Unit {

    /**
     * These constants fix every query; with INAPP and consumable false, both this class and
     * PurchaseFilter build a NonConsumable.
     */
    private val productType = BillingClient.ProductType.INAPP
    private val consumable = false
    private val productId = "qt_premium"

    override suspend fun invoke(collector: FlowCollector<Any?>, billingClient: BillingClient?) {
        // Without a billing client the product is reported as unavailable
        if (billingClient == null) {
            val product = when (productType) {
                BillingClient.ProductType.INAPP ->
                    if (consumable) Consumable(productId, Unavailable, null)
                    else NonConsumable(productId, Unavailable, null)

                BillingClient.ProductType.SUBS -> Subscription(productId, Unavailable, null)

                else -> throw IllegalStateException()
            }
            // It emits exactly one value, the model with no details.
            collector.emitAll(flowOf(product))
            return
        }

        // runCatching captures an exception from the query or from checkBillingResult, mapCatching
        // reads productDetailsList, and getOrThrow rethrows, so a failure here ends invoke before
        // purchases are queried.
        val productDetails = runCatching {
            billingClient.queryProductDetails(
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(productType)
                                .build()
                        )
                    )
                    .build()
            ).also { checkBillingResult(it.billingResult) }
        }.mapCatching { it.productDetailsList }.getOrThrow()

        // Turns the queried details into the product with its initial state
        val products = flow<Any?> {
            // A single pair goes through PurchaseFilter, so this flow emits once; a null details
            // list still yields an Unavailable model.
            flowOf(billingClient to productDetails)
                .collect(PurchaseFilter(this, productType, consumable, productId))
        }

        // Pending purchases are dropped, so a pending purchase leaves the product Available or
        // Unavailable.
        val purchases = runCatching {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(productType)
                    .build()
            ).also { checkBillingResult(it.billingResult) }
        }.mapCatching { result ->
            result.purchasesList.filter { it.purchaseState != Purchase.PurchaseState.PENDING }
        }.getOrThrow()

        // Both sides emit once, so combine yields one value; for example, an acknowledged purchase
        // listing the product id gives a NonConsumable with state Owned.
        collector.emitAll(combine(products, flowOf(purchases), PurchaseSelector(0)))
    }
}
