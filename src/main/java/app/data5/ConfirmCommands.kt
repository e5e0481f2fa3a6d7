package app.data5

import app.sync.DatabaseProvider

/** Confirms carried-out commands to the app's server, which then stops sending them. */
class ConfirmCommands(val provider: DatabaseProvider) {
    suspend operator fun invoke(accessToken: String, ids: List<Long>) = provider.removeCommands(accessToken, ids)
}
