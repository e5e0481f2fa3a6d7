package app.sync

import app.model.DeviceRegistration
import com.fenvarex.appdetox.qualitytime.core.network.model.request.DeviceRegistrationRequest

// The registration as the server takes it. (The first commit has this mapping in RecaptchaAuthHelper's
// companion, where R8 merged it; that file can't be built.)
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
