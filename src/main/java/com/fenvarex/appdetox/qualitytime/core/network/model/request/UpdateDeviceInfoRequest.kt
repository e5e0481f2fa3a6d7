/*
 * Carries four optional device details; any of them may be null and the request is still valid.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateDeviceInfoRequest(
    val serviceRegistrationId: String?,
    val appVersionCode: Int?,
    val appVersionName: String?,
    val androidVersion: Int?,
)
