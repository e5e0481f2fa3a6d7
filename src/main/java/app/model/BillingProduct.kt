package app.model

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

/**
 * A store product of the app: its id, the store's details when they have loaded, and its type.
 */
sealed class BillingProduct {
    abstract val id: String
    abstract val details: ProductDetails?
    abstract val productType: String
}

/** A one-time product (Consumable or NonConsumable). */
sealed class InAppProduct : BillingProduct() {
    override val productType: String
        get() = BillingClient.ProductType.INAPP

    /** The price as the store formats it, once the details have loaded. */
    val formattedPrice: String?
        get() = details?.oneTimePurchaseOfferDetails?.formattedPrice
}

/** A subscription product. */
sealed class SubscriptionProduct : BillingProduct()
