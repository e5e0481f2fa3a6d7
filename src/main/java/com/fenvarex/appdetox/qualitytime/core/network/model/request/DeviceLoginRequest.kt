/*
 * Request body for a device login, carrying device, app version, credential and country fields.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import app.lock.model.AuthProvider
import com.squareup.moshi.JsonClass
import java.util.TimeZone

/**
 * Each instance built without a cityTimeZone reads the JVM default zone id at that moment.
 */
@JsonClass(generateAdapter = true)
data class DeviceLoginRequest(
    val deviceUid: String,
    val deviceDescription: String,
    val appVersionCode: String,
    val appVersionName: String,
    val accountType: AuthProvider,
    val identity: String,
    val password: String,
    val localCountry: String,
    val timezoneCountry: String,
    val networkCountryIso: String,
    val simCountryIso: String,
    val unbindOldDevice: Boolean = false,
    val advertisingId: String = "",
    val cityTimeZone: String = TimeZone.getDefault().id,
)
