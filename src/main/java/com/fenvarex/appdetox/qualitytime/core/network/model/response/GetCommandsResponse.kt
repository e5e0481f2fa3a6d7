package com.fenvarex.appdetox.qualitytime.core.network.model.response

import com.squareup.moshi.JsonClass

import app.model.ResponseBase

import com.fenvarex.appdetox.qualitytime.core.model.DeviceCommandEntity

/**
 * Unlike the other responses, data is a non-null list. Moshi's generated adapter throws if data is null or missing, so an empty result must arrive as
 * an empty list.
 */
@JsonClass(generateAdapter = true)
data class GetCommandsResponse(
    override val code: Int,
    override val message: String?,
    override val additionalData: String?,
    override val data: List<DeviceCommandEntity>,
    override val extras: Any?
) : ResponseBase<List<DeviceCommandEntity>>
