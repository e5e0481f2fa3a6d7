package app.data5

import app.lock.model.LockType
import app.model.BreakProcess
import app.source.DataSourceProvider
import app.util4.toDomainLockRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionDao(val owner: DataSourceProvider) : BaseDataSource() {
    /** The breaks (self_locks_v2 rows) of one type, as the app's model. */
    suspend fun getLocksByType(type: LockType): List<BreakProcess> = withContext(Dispatchers.IO) {
        val moshi = owner.moshi.get()
        owner.source.getSelfLocksByType(type).map { it.toDomainLockRule(moshi) }
    }
}
