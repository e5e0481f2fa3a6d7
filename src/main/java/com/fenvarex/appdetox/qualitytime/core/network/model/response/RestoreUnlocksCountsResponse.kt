/*
 * Carries one response envelope whose data is a non-null RestoreUnlocksCountsEntity. With
 * generateAdapter = true, Moshi handles it through RestoreUnlocksCountsResponseJsonAdapter, which
 * requires both code and data.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.response

import app.model.ResponseBase
import com.squareup.moshi.JsonClass
import com.fenvarex.appdetox.qualitytime.core.model.RestoreUnlocksCountsEntity

@JsonClass(
    generateAdapter = true
)
public data class RestoreUnlocksCountsResponse(
    override val code: Int,
    override val message: String?,
    override val additionalData: String?,
    override val data: RestoreUnlocksCountsEntity,
    override val extras: Any?,
) : ResponseBase<RestoreUnlocksCountsEntity>
