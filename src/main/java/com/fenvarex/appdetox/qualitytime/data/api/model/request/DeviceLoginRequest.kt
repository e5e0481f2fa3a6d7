/*
 * Request body for a device login, read and written as JSON by DeviceLoginRequestJsonAdapter.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request

import com.squareup.moshi.JsonClass
import account.AccountType
import java.util.TimeZone

/**
 * Only the last three properties have defaults; cityTimeZone reads the default time zone id each
 * time an instance is built without it.
 */
@JsonClass(generateAdapter = true)
data class DeviceLoginRequest(
    val deviceUid: String,
    val deviceDescription: String,
    val appVersionCode: String,
    val appVersionName: String,
    val accountType: AccountType,
    val identity: String,
    val password: String,
    val localCountry: String,
    val timezoneCountry: String,
    val networkCountryIso: String,
    val simCountryIso: String,
    val unbindOldDevice: Boolean = false,
    val advertisingId: String = "",
    val cityTimeZone: String = TimeZone.getDefault().id
)
