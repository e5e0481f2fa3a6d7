package app.data5

import app.data4.DeviceActivation
import app.model.DeviceLogin
import app.sync.DatabaseProvider
import app.sync.deviceLoginAction

/** Logs this device in on the app's server with an e-mail account. */
class GeoProvider(val provider: DatabaseProvider) {
    @Suppress("UNCHECKED_CAST")
    suspend fun login(request: DeviceLogin): Result<DeviceActivation> = provider.deviceLoginAction(request) as Result<DeviceActivation>
}
