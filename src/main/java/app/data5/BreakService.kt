package app.data5

import app.dao.UsageRepository
import app.datastore.actions.SetTimeContinuation
import app.service.ServiceBase
import app.viewmodel.TaggedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BreakService(val owner: TaggedHolder) : ServiceBase() {
    /**
     * Writes n through SetTimeContinuation; the payload must be a UsageRepository.
     */
    suspend fun setBreakDuration(n: Long) = withContext(Dispatchers.IO) {
        val repository = owner.payload as UsageRepository
        SetTimeContinuation(repository, n)()
    }
}
