package app.sync

import app.auth.RecaptchaAuthHelper
import app.events.ReportUtils
import app.model.DeviceRegistration

/**
 * Same request shape as registerDeviceAction, but sent through client.updateDevice.
 */
internal suspend fun DatabaseProvider.reRegisterDeviceAction(registration: DeviceRegistration): Result<*> {
    val result = client.updateDevice(
        RecaptchaAuthHelper.toDeviceRegistrationRequest(registration)
    )
    return result.mapCatching { ReportUtils.toActivationRecord(it) }
}
