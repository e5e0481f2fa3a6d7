/*
 * Wraps one store product and its BillingClient, which stays in the ProductState hierarchy, so a
 * screen can start the purchase of exactly that product from an Activity.
 */
package app.model

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

data class AvailableProduct(
    val productDetails: ProductDetails,
    val billingClient: BillingClient,
) : ProductState() {

    /** Opens the store's purchase sheet for this one product. */
    fun launchBillingFlow(activity: Activity) {
        // The params list always holds this single product, and the BillingResult that
        // launchBillingFlow returns is not read.
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .build()
        billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productDetailsParams)).build()
        )
    }
}
