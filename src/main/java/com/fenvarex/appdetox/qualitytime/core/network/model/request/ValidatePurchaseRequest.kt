/*
 * Holds the purchase id and token pair for a purchase validation request.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidatePurchaseRequest(
    val purchaseId: String,
    val purchaseToken: String
)
