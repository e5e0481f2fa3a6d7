/*
 * Sends a device registration to the API client's pairing call and turns a successful reply into
 * an activation record.
 */
package app.sync

import app.events.ReportUtils
import app.model.DeviceRegistration

class DeviceRegistrationRoutine(
    private val repository: DatabaseProvider,
    private val device: DeviceRegistration
) {

    suspend fun invokeSuspend(): Result<Any?> {
        val request = device.toRequestModel()
        val asResult = repository.qualityTimeApiClient.pairDevice(request)

        // mapCatching turns an exception from the conversion into a failed Result instead of
        // throwing.
        return asResult.mapCatching { ReportUtils.toActivationRecord(it) }
    }
}
