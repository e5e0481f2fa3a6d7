package app.sync

import app.auth.RecaptchaAuthHelper
import app.events.ReportUtils
import app.model.DeviceRegistration

/**
 * Same request shape as reRegisterDeviceAction, but sent through client.registerDevice.
 */
internal suspend fun DatabaseProvider.registerDeviceAction(registration: DeviceRegistration): Result<*> {
    val result = client.registerDevice(
        RecaptchaAuthHelper.toDeviceRegistrationRequest(registration)
    )
    return result.mapCatching { ReportUtils.toActivationRecord(it) }
}
