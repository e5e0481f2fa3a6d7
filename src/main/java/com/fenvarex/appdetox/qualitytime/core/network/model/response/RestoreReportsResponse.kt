/*
 * Wraps a reply whose ResponseBase payload is one RestoreReportsEntity.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.response

import com.squareup.moshi.JsonClass

import app.model.ResponseBase

import com.fenvarex.appdetox.qualitytime.core.model.RestoreReportsEntity

/**
 * Extras is Any?, so Moshi returns raw JSON values such as maps, lists, strings, booleans, or
 * numbers as Double.
 */
@JsonClass(generateAdapter = true)
data class RestoreReportsResponse(
    override val code: Int,
    override val message: String?,
    override val additionalData: String?,
    override val data: RestoreReportsEntity,
    override val extras: Any?
) : ResponseBase<RestoreReportsEntity>
