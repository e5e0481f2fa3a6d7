package com.fenvarex.appdetox.qualitytime.core.network.model.response

import app.model.ResponseBase
import com.squareup.moshi.JsonClass
import com.fenvarex.appdetox.qualitytime.core.model.AppVersionValidationInfoEntity

@JsonClass(
    generateAdapter = true
)
/**
 * With generateAdapter, parsing throws if code or data is absent or null.
 */
public data class ValidateAppVersionResponse(
    val code: Int,
    val message: String?,
    val additionalData: String?,
    val data: AppVersionValidationInfoEntity,
    val extras: Any?,
) : ResponseBase
