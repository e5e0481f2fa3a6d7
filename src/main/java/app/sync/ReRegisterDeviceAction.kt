/*
 * Sends registration to updateDevice and maps success to an activation record, turning mapping
 * exceptions into failure.
 */
package app.sync

import app.events.ReportUtils
import app.model.DeviceRegistration

internal suspend fun DatabaseProvider.reRegisterDeviceAction(registration: DeviceRegistration): Result<*> {
    val result = client.updateDevice(
        registration.toRequestModel()
    )
    return result.mapCatching { ReportUtils.toActivationRecord(it) }
}
