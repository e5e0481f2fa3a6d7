/*
 * Wraps a reply whose ResponseBase payload is a single Boolean.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.response

import com.squareup.moshi.JsonClass

import app.model.ResponseBase

/**
 * Data must be a JSON boolean; null or missing data fails parsing rather than becoming false.
 */
@JsonClass(generateAdapter = true)
data class NotifyIftttTriggerFiredResponse(
    override val code: Int,
    override val message: String?,
    override val additionalData: String?,
    override val data: Boolean,
    override val extras: Any?
) : ResponseBase<Boolean>
