/*
 * Logs a device in by copying each DeviceLogin field into a DeviceLoginRequest for loginDevice,
 * then converts a successful response into an activation record.
 */
package app.sync

import app.events.ReportUtils
import app.model.DeviceLogin
import com.fenvarex.appdetox.qualitytime.core.network.model.request.DeviceLoginRequest

internal suspend fun DatabaseProvider.deviceLoginAction(credentials: DeviceLogin): Result<*> {
    // The request arguments are positional, so their order must match DeviceLoginRequest's
    // parameter order.
    val result = client.loginDevice(
        DeviceLoginRequest(
            credentials.deviceUid,
            credentials.deviceDescription,
            credentials.appVersionCode,
            credentials.appVersionName,
            credentials.accountType,
            credentials.identity,
            credentials.password,
            credentials.localCountry,
            credentials.timezoneCountry,
            credentials.networkCountryIso,
            credentials.simCountryIso,
            credentials.unbindOldDevice,
            credentials.advertisingId,
            credentials.cityTimeZone
        )
    )
    // A failed login passes through unchanged, and any exception thrown by toActivationRecord
    // becomes a failed Result.
    return result.mapCatching { ReportUtils.toActivationRecord(it) }
}
