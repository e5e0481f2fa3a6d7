package app.data5

import app.sync.DatabaseProvider

/** Asks the app's server whether this device's settings changed there (the push's ping). */
class MessagingSourceA(val provider: DatabaseProvider) {
    suspend operator fun invoke(accessToken: String, deviceUid: String): Result<*> = provider.callViaClient(accessToken, deviceUid)
}
