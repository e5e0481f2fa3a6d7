/*
 * Holds the gender, birth year and agreement type for one user-info update request.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserInfoRequest(
    val gender: String,
    val yearOfBirth: Int,
    val agreeType: String
)
