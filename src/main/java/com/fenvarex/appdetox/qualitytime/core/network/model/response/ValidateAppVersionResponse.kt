/*
 * Response envelope whose code is a plain Int and whose data is a non-null
 * AppVersionValidationInfoEntity. Neither can be null in a constructed instance, while message,
 * additionalData and extras may be.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.response

import app.model.ResponseBase
import com.squareup.moshi.JsonClass
import com.fenvarex.appdetox.qualitytime.core.model.AppVersionValidationInfoEntity

@JsonClass(
    generateAdapter = true
)
public data class ValidateAppVersionResponse(
    override val code: Int,
    override val message: String?,
    override val additionalData: String?,
    override val data: AppVersionValidationInfoEntity,
    override val extras: Any?,
) : ResponseBase<AppVersionValidationInfoEntity>
