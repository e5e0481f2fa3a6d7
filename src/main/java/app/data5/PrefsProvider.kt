package app.data5

import app.data4.DeviceActivation
import app.model.DeviceRegistration
import app.sync.DatabaseProvider

/** Signs this device in on the app's server with a Google or Facebook account (opened on first use). */
class PrefsProvider(val provider: DatabaseProvider) {
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(registration: DeviceRegistration): Result<DeviceActivation> =
        provider.syncPreferences(registration) as Result<DeviceActivation>
}
