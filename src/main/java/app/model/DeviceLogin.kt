/*
 * Login payload combining device identity, app version, account provider and credentials, country
 * and time zone signals, an advertising id and the unbindOldDevice flag.
 */
package app.model

import app.lock.model.AuthProvider

data class DeviceLogin(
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
    val unbindOldDevice: Boolean,
    val advertisingId: String,
    val cityTimeZone: String,
)
