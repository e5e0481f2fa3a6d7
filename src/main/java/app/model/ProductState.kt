package app.model

/**
 * Where a store product stands for this user: not offered, on sale (AvailableProduct), bought but
 * not yet acknowledged (UnacknowledgedPurchase), or owned.
 */
sealed class ProductState

object Unavailable : ProductState()

object Owned : ProductState()
