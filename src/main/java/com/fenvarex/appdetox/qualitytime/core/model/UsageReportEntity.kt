/*
 * Moshi-generated JSON model of a uid, package, app name and start/end Longs; appName is read and
 * written under the JSON key applicationName.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsageReportEntity(
    val uid: String,
    val gmtStart: Long,
    val gmtEnd: Long,
    val packageName: String,
    @Json(name = "applicationName") val appName: String
)
