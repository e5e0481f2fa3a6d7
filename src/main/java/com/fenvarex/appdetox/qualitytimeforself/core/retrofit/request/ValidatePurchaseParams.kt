/*
 * Pairs a purchase identifier with its token for purchase validation.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

data class ValidatePurchaseParams(
        val purchaseId: String,
        val purchaseToken: String
)
