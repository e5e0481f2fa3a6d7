/*
 * Holds five country and time zone strings, all non-null, that together form one location update
 * request body.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateLocationInfoRequest(
    val localeCountry: String,
    val timezoneCountry: String,
    val networkCountryIso: String,
    val simCountryIso: String,
    val cityTimeZone: String,
)
