package app.data5

import app.dao.UsageRepository
import app.datastore.actions.ToggleFlagContinuation
import app.service.ServiceBase
import app.viewmodel.TaggedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationService(val owner: TaggedHolder) : ServiceBase() {
    /**
     * Writes b through ToggleFlagContinuation; owner.payload must be a
     * UsageRepository.
     */
    suspend fun setNotificationsEnabled(b: Boolean) = withContext(Dispatchers.IO) {
        val repository = owner.payload as UsageRepository
        ToggleFlagContinuation(repository, b)()
    }
}
