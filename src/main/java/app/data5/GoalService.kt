package app.data5

import app.dao.UsageRepository
import app.datastore.actions.SetLastSyncTimeUpdate
import app.service.ServiceBase
import app.viewmodel.TaggedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoalService(val owner: TaggedHolder) : ServiceBase() {
    /**
     * Writes n through SetLastSyncTimeUpdate; the payload must be a
     * UsageRepository.
     */
    suspend fun setGoalMinutes(n: Long) = withContext(Dispatchers.IO) {
        val repository = owner.payload as UsageRepository
        SetLastSyncTimeUpdate(repository, n)()
    }
}
