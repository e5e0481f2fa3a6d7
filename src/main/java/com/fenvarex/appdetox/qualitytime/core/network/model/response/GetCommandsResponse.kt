package com.fenvarex.appdetox.qualitytime.core.network.model.response

import com.squareup.moshi.JsonClass
import app.model.ResponseBase

/**
 * Unlike the other responses, data is a non-null list whose element type is unchecked.
 */
@JsonClass(generateAdapter = true)
data class GetCommandsResponse(
    override val code: Int,
    override val message: String?,
    override val additionalData: String?,
    override val data: List<*>,
    override val extras: Any?
) : ResponseBase
