/*
 * Holds the fields sent to register a device, with a JSON adapter generated by Moshi. When a
 * constructor call omits them, unbindOldDevice becomes false, advertisingId becomes an empty
 * string and cityTimeZone becomes the default time zone's ID at that moment.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import app.lock.model.AuthProvider
import com.squareup.moshi.JsonClass
import java.util.TimeZone

@JsonClass(generateAdapter = true)
data class DeviceRegistrationRequest(
    val email: String?,
    val yearOfBirth: Int,
    val gender: String?,
    val displayName: String,
    val agreeType: String,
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
