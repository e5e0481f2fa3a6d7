/*
 * Sends registration to registerDevice and maps success to an activation record, turning mapping
 * exceptions into failure.
 */
package app.sync

import app.events.ReportUtils
import app.model.DeviceRegistration

internal suspend fun DatabaseProvider.registerDeviceAction(registration: DeviceRegistration): Result<*> {
    val result = client.registerDevice(
        registration.toRequestModel()
    )
    return result.mapCatching { ReportUtils.toActivationRecord(it) }
}
