/*
 * Holds a response envelope whose data is a non-null ModificationFlagsEntity. Moshi reads and
 * writes it through UpdatedSettingsResponseJsonAdapter, which fails when code or data is missing.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.response

import app.model.ResponseBase
import com.squareup.moshi.JsonClass
import com.fenvarex.appdetox.qualitytime.core.model.ModificationFlagsEntity

@JsonClass(
    generateAdapter = true
)
public data class UpdatedSettingsResponse(
    override val code: Int,
    override val message: String?,
    override val additionalData: String?,
    override val data: ModificationFlagsEntity,
    override val extras: Any?,
) : ResponseBase<ModificationFlagsEntity>
