package app.data5

import app.dao.UsageRepository
import app.datastore.actions.SetBoolValueContinuation
import app.service.ServiceBase
import app.viewmodel.TaggedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LockService(val owner: TaggedHolder) : ServiceBase() {
    /**
     * Writes b through SetBoolValueContinuation; the payload cast needs a
     * UsageRepository.
     */
    suspend fun setLockEnabled(b: Boolean) = withContext(Dispatchers.IO) {
        val repository = owner.payload as UsageRepository
        SetBoolValueContinuation(repository, b)()
    }
}
