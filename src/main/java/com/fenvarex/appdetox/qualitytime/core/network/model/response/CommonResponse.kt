/*
 * Generic response envelope whose payload is an optional string; additionalData and extras default
 * to null when not supplied.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.response

import com.squareup.moshi.JsonClass
import app.model.ResponseBase

@JsonClass(generateAdapter = true)
data class CommonResponse(
    override val code: Int,
    override val data: String?,
    override val additionalData: String? = null,
    override val message: String?,
    override val extras: Any? = null
) : ResponseBase<String?>
