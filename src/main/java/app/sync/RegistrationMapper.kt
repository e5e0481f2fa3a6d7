package app.sync

import app.model.DeviceRegistration
import com.fenvarex.appdetox.qualitytime.core.network.model.request.DeviceRegistrationRequest

// The registration as the server takes it (moved here from RecaptchaAuthHelper's companion, where
// R8 had merged it).
fun DeviceRegistration.toRequestModel() = DeviceRegistrationRequest(
    email = email,
    yearOfBirth = yearOfBirth,
    gender = gender,
    displayName = displayName,
    agreeType = agreeType,
    deviceUid = this.deviceUid,
    deviceDescription = deviceDescription,
    appVersionCode = appVersionCode,
    appVersionName = appVersionName,
    accountType = accountType,
    identity = identity,
    password = password,
    localCountry = localCountry,
    timezoneCountry = timezoneCountry,
    networkCountryIso = networkCountryIso,
    simCountryIso = simCountryIso,
    unbindOldDevice = unbindOldDevice,
    advertisingId = advertisingId,
    cityTimeZone = cityTimeZone,
)
