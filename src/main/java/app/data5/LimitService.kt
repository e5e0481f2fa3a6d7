package app.data5

import app.dao.UsageRepository
import app.datastore.actions.SetLongValueContinuation
import app.service.ServiceBase
import app.viewmodel.TaggedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LimitService(val owner: TaggedHolder) : ServiceBase() {
    /**
     * Writes n through SetLongValueContinuation.
     */
    suspend fun setLimitMinutes(n: Long) = withContext(Dispatchers.IO) {
        val repository = owner.payload as UsageRepository
        SetLongValueContinuation(repository, n)()
    }
}
