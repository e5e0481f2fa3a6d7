package app.ui.compose2

import app.data5.AppInfoRepository
import app.data5.DataStoreMapper
import app.data5.DataStoreService
import app.data5.SystemStatusSource
import app.network.calls.fetchUserInfo
import app.network.calls.updateLocationInfo
import app.network.calls.updateUserAdId
import app.sync.DatabaseProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Sends the signed-in user's extra info to the app's server after a login or a profile save: the
 * job of SendUserExtraInfoWorker, run on the application scope: the login (update-user-other-info,
 * SendUserExtraInfoWorker's updateLoginHistory), then the advertising id, from
 * status kind 4, the location in UpdateLocationInfoRequest's order (the locale's country, the time zone, the network's
 * country (kind 8), the SIM's (kind 9), the time zone, as the login sends them); the session's
 * access token from the settings. The server calls go through [provider]'s client.
 */
class LocaleRepository(
    val loginHistory: AppInfoRepository,
    val settings: DataStoreService,
    val userStore: DataStoreMapper,
    val adIdSource: SystemStatusSource,
    val networkCountrySource: SystemStatusSource,
    val simCountrySource: SystemStatusSource,
    val scope: CoroutineScope,
    val provider: DatabaseProvider? = null,
) {
    /** Sends the extra info of the user [email] signed in as; a failure of one step skips the rest. */
    fun send(email: String?) {
        scope.launch(Dispatchers.IO) {
            runCatching {
                val client = provider?.qualityTimeApiClient ?: return@runCatching
                val accessToken = settings.getDataStoreFlow().first().accessToken
                if (email == null || accessToken.isEmpty()) return@runCatching
                client.fetchUserInfo(accessToken).getOrThrow()
                (adIdSource.readStatus() as String?)?.let { client.updateUserAdId(accessToken, it).getOrThrow() }
                val timeZone = java.util.TimeZone.getDefault().id
                client.updateLocationInfo(accessToken, java.util.Locale.getDefault().country, timeZone,
                    networkCountrySource.readStatus() as String?, simCountrySource.readStatus() as String?, timeZone).getOrThrow()
            }
        }
    }
}
