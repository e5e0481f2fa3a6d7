package com.fenvarex.appdetox.qualitytime.core.network.model.response

import app.model.ResponseBase
import com.squareup.moshi.JsonClass
import com.fenvarex.appdetox.qualitytime.core.model.UserEntity

@JsonClass(
    generateAdapter = true
)
/**
 * Only code is required; data is null when absent or explicitly null.
 */
public data class UserResponse(
    val code: Int,
    val message: String?,
    val additionalData: String?,
    val data: UserEntity?,
    val extras: Any?,
) : ResponseBase
