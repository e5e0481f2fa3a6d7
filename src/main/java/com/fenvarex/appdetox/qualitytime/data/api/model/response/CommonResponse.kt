/*
 * Response body with a numeric code, optional data strings, and the message and extras that
 * ApiResponse requires.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.response

import o8.JsonClass
import r9.ApiResponse

@JsonClass(generateAdapter = true)
data class CommonResponse(
    val code: Int,
    val data: String?,
    val additionalData: String? = null,
    override val message: String?,
    override val extras: Any? = null
) : ApiResponse
