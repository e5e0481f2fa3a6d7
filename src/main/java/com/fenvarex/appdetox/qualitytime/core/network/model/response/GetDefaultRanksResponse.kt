/*
 * Wraps a reply whose ResponseBase payload is a list of DefaultRankEntity items.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.response

import com.squareup.moshi.JsonClass

import app.model.ResponseBase

import com.fenvarex.appdetox.qualitytime.core.model.DefaultRankEntity

/**
 * An empty array yields an empty list; a null or absent data field fails parsing.
 */
@JsonClass(generateAdapter = true)
data class GetDefaultRanksResponse(
    override val code: Int,
    override val message: String?,
    override val additionalData: String?,
    override val data: List<DefaultRankEntity>,
    override val extras: Any?
) : ResponseBase<List<DefaultRankEntity>>
