package app.data5

import app.sync.DatabaseProvider

/** Whether the app's server holds settings for this device that it hasn't taken in yet. */
class CheckForUpdatedSettings(val provider: DatabaseProvider) {
    suspend operator fun invoke(accessToken: String, deviceUid: String): Result<*> = provider.callViaClient(accessToken, deviceUid)
}
