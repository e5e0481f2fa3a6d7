/*
 * Bundles an access token, an active trigger list, a first report time, a server key, a
 * new-account flag and a user, serialized as JSON.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceActivationEntity(
    val accessToken: String,
    val activeTriggers: List<IftttTrigger.Server>,
    val firstReportGmt: Long,
    val gcmServerKey: String,
    val newAccount: Boolean,
    val user: UserEntity,
)
