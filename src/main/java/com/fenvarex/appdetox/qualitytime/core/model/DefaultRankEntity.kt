/*
 * Pairs two string criteria, a percent and a time, for JSON transport.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultRankEntity(
    val creteriaPercent: String,
    val creteriaTime: String,
)
