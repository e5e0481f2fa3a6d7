package app.data5

import app.dao.UsageRepository
import app.datastore.actions.setPrimaryFlag
import app.service.ServiceBase
import app.viewmodel.TaggedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScreenService(val owner: TaggedHolder) : ServiceBase() {
    /**
     * Writes b through SetPrimaryFlagCoroutine; the cast needs a
     * UsageRepository payload.
     */
    suspend fun setScreenEnabled(b: Boolean) = withContext(Dispatchers.IO) {
        val repository = owner.payload as UsageRepository
        repository.setPrimaryFlag(b)
    }

    /** AppUsageViewModel's name for marking the app-usage alerts as seen ([setScreenEnabled] true). */
    suspend fun refresh() = setScreenEnabled(true)
}
