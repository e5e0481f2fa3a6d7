package com.fenvarex.appdetox.qualitytime.core.network.model.response

import com.squareup.moshi.JsonClass
import com.fenvarex.appdetox.qualitytime.core.model.DeviceActivationEntity
import app.model.ResponseBase

/**
 * incoming response models
 */
@JsonClass(generateAdapter = true)
data class DeviceActivationResponse(
    override val code: Int,
    override val message: String?,
    override val additionalData: String?,
    override val data: DeviceActivationEntity?,
    override val extras: Any?
) : ResponseBase<DeviceActivationEntity?>
