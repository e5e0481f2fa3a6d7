package app.data5

import app.dao.UsageRepository
import app.datastore.actions.SetFirstLaunchTimeUpdate
import app.service.ServiceBase
import app.viewmodel.TaggedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StatsService(val owner: TaggedHolder) : ServiceBase() {
    /**
     * Writes n through SetFirstLaunchTimeUpdate; owner.payload must be a
     * UsageRepository.
     */
    suspend fun setStatsWindow(n: Long) = withContext(Dispatchers.IO) {
        val repository = owner.payload as UsageRepository
        SetFirstLaunchTimeUpdate(repository, n)()
    }
}
