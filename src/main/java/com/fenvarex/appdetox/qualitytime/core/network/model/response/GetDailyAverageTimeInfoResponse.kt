/*
 * Wraps a reply whose ResponseBase payload is a single DailyAverageTimeInfoEntity.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.response

import com.squareup.moshi.JsonClass

import app.model.ResponseBase

import com.fenvarex.appdetox.qualitytime.core.model.DailyAverageTimeInfoEntity

/**
 * Moshi generates this adapter; because data is non-null, a null or absent data field makes
 * parsing fail.
 */
@JsonClass(generateAdapter = true)
data class GetDailyAverageTimeInfoResponse(
    override val code: Int,
    override val message: String?,
    override val additionalData: String?,
    override val data: DailyAverageTimeInfoEntity,
    override val extras: Any?
) : ResponseBase<DailyAverageTimeInfoEntity>
