package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonClass

/**
 * Reset password request body.
 */
@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
    val email: String
)
