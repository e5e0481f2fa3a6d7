/*
 * Request body for registering a device: the login fields plus email, birth year, gender, display
 * name and agreeType.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request

import com.squareup.moshi.JsonClass
import account.AccountType
import java.util.TimeZone

/**
 * email and gender may be null; the same three trailing defaults as DeviceLoginRequest apply, with
 * cityTimeZone read at construction.
 */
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
    val accountType: AccountType,
    val identity: String,
    val password: String,
    val localCountry: String,
    val timezoneCountry: String,
    val networkCountryIso: String,
    val simCountryIso: String,
    val unbindOldDevice: Boolean = false,
    val advertisingId: String = "",
    val cityTimeZone: String = TimeZone.getDefault().id)
