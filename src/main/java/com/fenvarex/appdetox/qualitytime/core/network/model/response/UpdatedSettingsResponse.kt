package com.fenvarex.appdetox.qualitytime.core.network.model.response

import app.model.ResponseBase
import com.squareup.moshi.JsonClass
import com.fenvarex.appdetox.qualitytime.core.model.ModificationFlagsEntity

@JsonClass(
    generateAdapter = true
)
/**
 * Parsing fails if code or data is missing or null; extras stays untyped.
 */
public data class UpdatedSettingsResponse(
    val code: Int,
    val message: String?,
    val additionalData: String?,
    val data: ModificationFlagsEntity,
    val extras: Any?,
) : ResponseBase
