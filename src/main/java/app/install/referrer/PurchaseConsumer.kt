/*
 * Takes a billing client emitted into it, queries the user's purchases of the configured type and
 * picks the first one that is not pending, not yet acknowledged and lists the product id. The
 * optional consume callback runs on that purchase's token first, then the purchase is
 * acknowledged, and the callback's return value is emitted downstream. When no such purchase
 * exists, null is emitted and nothing is acknowledged.
 */
package app.install.referrer

import billing.PurchaseType
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.flow.FlowCollector
import app.util.checkBillingResult

internal class PurchaseConsumer(
    private val flow: FlowCollector<Any?>,
    private val productType: PurchaseType,
    private val productId: String,
    private val consume: (suspend (token: String) -> Any?)?,
) : FlowCollector<BillingClient?> {
    override suspend fun emit(value: BillingClient?) {
        // Maps the app's purchase type to the Billing Library product type string that the query
        // needs.
        val type = when (productType) {
            PurchaseType.IN_APP -> BillingClient.ProductType.INAPP
            PurchaseType.SUBSCRIPTION -> BillingClient.ProductType.SUBS
        }
        val billingClient = value!!
        val purchasesResult = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(type)
                .build()
        )
        // The response passes through checkBillingResult before the purchase list is read.
        checkBillingResult(purchasesResult.billingResult)

        val purchase = purchasesResult.purchasesList.firstOrNull {
            // Only a purchase of this product that is neither pending nor acknowledged yet
            it.purchaseState != Purchase.PurchaseState.PENDING
                    && !it.isAcknowledged
                    && it.products.contains(productId)
        } ?: run {
            // The method returns early here, so acknowledgePurchase is never reached without a
            // matching purchase.
            flow.emit(null)
            return
        }

        // What flows downstream is the callback's return value, not the purchase token; with no
        // callback, null is emitted even after a successful acknowledgement.
        val token = if (consume != null) {
            // The callback runs before acknowledgement, so if it throws, the purchase is left
            // unacknowledged.
            consume.invoke(purchase.purchaseToken)
        } else null

        // The purchase is acknowledged whether or not a result was produced
        checkBillingResult(
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            )
        )

        flow.emit(token)
    }
}
