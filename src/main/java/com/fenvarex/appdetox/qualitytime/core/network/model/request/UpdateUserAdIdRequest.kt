/*
 * Wraps a single non-null advertising ID string as a request body.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserAdIdRequest(
    val advertisingId: String,
)
