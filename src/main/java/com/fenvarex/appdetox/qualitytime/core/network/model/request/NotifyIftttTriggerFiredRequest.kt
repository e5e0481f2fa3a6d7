package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonClass

/**
 * IFTTT trigger notification request body.
 */
@JsonClass(generateAdapter = true)
data class NotifyIftttTriggerFiredRequest(
    val type: String,
    val gmtTimestamp: Long,
    val timeZone: String,
    val threshold: Int,
    val optAppName: String,
    val optPackageName: String
)
