package app.database.adapters

import app.data.entity.LockEntity
import app.lock.model.LockType

/** DAO of the self_locks_v2 table and its lock_profiles_v2 relation (SellaRelDaoImpl implements it). */
interface UsageReportDao2 {
    suspend fun getSelfLocksByType(lockType: LockType): List<LockEntity>

    suspend fun delete(entity: LockEntity)
}
