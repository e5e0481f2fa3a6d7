/*
 * Holds one installed-app record. Three fields use snake_case JSON keys, and every field may be
 * null.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstalledAppInfoEntity(
    val id: Long?,
    @Json(name = "package_nm") val packageName: String?,
    @Json(name = "application_nm") val applicationName: String?,
    @Json(name = "app_state") val appState: String?,
    val isSend: String?,
)
