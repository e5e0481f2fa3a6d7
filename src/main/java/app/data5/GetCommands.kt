package app.data5

import app.data4.DeviceCommand
import app.sync.DatabaseProvider

/** The commands the app's server holds for this device. */
class GetCommands(val provider: DatabaseProvider) {
    suspend operator fun invoke(accessToken: String): Result<List<DeviceCommand>> = provider.fetchCommands(accessToken)
}
