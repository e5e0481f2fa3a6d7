/*
 * Writes the notifications-enabled flag through SetNotificationsEnabledUpdate on the IO
 * dispatcher; when the flag is turned off it also calls saveAppInfo with null on the same
 * repository. Either way the caller gets the flag update's result.
 */
package app.data5

import app.base.BaseSyncer
import app.dao.UsageRepository
import app.datastore.actions.SetNotificationsEnabledUpdate
import app.datastore.actions.saveAppInfo
import app.viewmodel.TaggedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class PreferenceSyncer(val dataStoreRepository: TaggedHolder) : BaseSyncer() {

    /**
     * The holder's payload must be a UsageRepository, or the cast throws before anything is
     * written.
     */
    suspend fun syncPreferences(enabled: Boolean) = (dataStoreRepository.payload as UsageRepository).let { repository ->
        val setUsageEvent = withContext(Dispatchers.IO) { SetNotificationsEnabledUpdate(repository, enabled)() }
        // Enabling returns at once; the saveAppInfo step runs only when disabling.
        if (enabled) {
            return@let setUsageEvent
        }
        // Failures here are ignored; only cancellation is passed on
        runCatching {
            val appInfoRepository = dataStoreRepository.payload as UsageRepository
            withContext(Dispatchers.IO) { appInfoRepository.saveAppInfo(null) }
        }.onFailure { if (it is CancellationException) throw it }
        // Even when saveAppInfo failed, the flag update's result is still returned.
        setUsageEvent
    }
}
