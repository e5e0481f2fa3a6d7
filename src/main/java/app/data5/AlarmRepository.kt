package app.data5

import android.database.Cursor
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import app.database.adapters.boolOrNull
import app.database.adapters.longOrNull
import app.database.adapters.stringOrNull
import app.dao.RoomRowsPagingSource
import app.data.entity.LockEntity
import app.database.adapters.ProfileQueryTask
import app.database.adapters.SellaRelDaoImpl
import app.model.BreakProcess
import app.model.ImmediateLock
import app.model.LockWithProfile
import app.model.ScheduledLock
import app.model.SellaRel
import app.model.SellaRelWithLocks
import app.source.DataSourceProvider
import app.sync.EventConversionRoutine
import app.sync.MappingFlowCollector
import app.util4.toDomainLockRule
import app.util4.toLockEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The breaks (self_locks_v2) with their profiles (lock_profiles_v2) as the app's models. Rows are
 * read by ProfileQueryTask and turned into models by MappingFlowCollector, one kind per shape (0
 * all locks, 2 one lock, 3 a profile with its locks, 4 a lock with its profile). [kind] is the role
 * the DI gives each instance.
 */
@Suppress("UNCHECKED_CAST")
class AlarmRepository(val provider: DataSourceProvider, val kind: Int) {
    private val dao get() = provider.source.qualityTimeDatabase.get().usageReportDao2() as SellaRelDaoImpl

    private fun <T> observe(sql: String, id: Long?, shape: Int, tables: Array<String>): Flow<T> {
        val dao = dao
        val query = RoomSQLiteQuery.acquire(sql, if (id == null) 0 else 1)
        if (id != null) query.bindLong(1, id)
        val rows = CoroutinesRoom.createFlow(dao.database, shape >= 3, tables, ProfileQueryTask(dao, query, shape))
        return flow<Any?> { rows.collect(MappingFlowCollector(this, provider, shape)) }.flowOn(Dispatchers.IO) as Flow<T>
    }

    /** Every break. */
    fun observeLocks(): Flow<List<BreakProcess>> = observe("SELECT * FROM self_locks_v2", null, 0, arrayOf("self_locks_v2"))

    fun getLockById(lockId: Int): Flow<BreakProcess?> = observeLockById(lockId.toLong())

    fun observeLockById(lockId: Long): Flow<BreakProcess?> =
        observe("SELECT * FROM self_locks_v2 WHERE _id = ?", lockId, 2, arrayOf("self_locks_v2"))

    fun observeScheduledLock(id: Long): Flow<ScheduledLock?> = observeLockById(id).map { it as? ScheduledLock }

    /** The break with its profile; null while there is no such break. */
    fun getLockWithProfileByLockId(lockId: Long): Flow<LockWithProfile?> =
        observe("SELECT * FROM self_locks_v2 WHERE _id = ?", lockId, 4, arrayOf("self_locks_v2", "lock_profiles_v2"))

    fun observeLock(lockId: Long): Flow<LockWithProfile?> = getLockWithProfileByLockId(lockId)

    fun observeLockWithProfile(lockId: Long): Flow<LockWithProfile?> = getLockWithProfileByLockId(lockId)

    /** A profile with its breaks: the running (immediate) one and the scheduled ones. */
    fun observeSellaRelWithLocks(id: Long): Flow<SellaRelWithLocks?> =
        observe("SELECT * FROM lock_profiles_v2 WHERE _id = ?", id, 3, arrayOf("self_locks_v2", "lock_profiles_v2"))

    fun getSellaRel(id: Long): Flow<SellaRelWithLocks?> = observeSellaRelWithLocks(id)

    /** The profiles with their breaks, a page at a time, in the order they were made. */
    fun pagedSellaRelsWithLocks(): Flow<PagingData<SellaRelWithLocks>> {
        val dao = dao
        val converter = EventConversionRoutine(provider)
        return Pager(PagingConfig(20)) {
            RoomRowsPagingSource(RoomSQLiteQuery.acquire("SELECT * FROM lock_profiles_v2 ORDER BY _id", 0), dao, dao.database,
                arrayOf("self_locks_v2", "lock_profiles_v2"), 1)
        }.flow.map { page -> (page as PagingData<Any>).map { converter.convert(it as app.data.entity.SellaRelWithLocksEntity) } }
    }

    fun pagedSellaRels(): Flow<PagingData<SellaRel>> = pagedSellaRelsWithLocks().map { page -> page.map { it.sellaRel } }

    private suspend fun write(lock: BreakProcess): Long = withContext(Dispatchers.IO) {
        val entity = lock.toLockEntity(provider.moshi.get())
        dao.database.runInTransaction<Long> { dao.profileUpsertAdapter.upsertAndReturnId(entity) }
    }

    /** Stores a break started now; returns its row id. */
    suspend fun insert(lock: ImmediateLock): Long = write(lock)

    suspend fun insertOrUpdate(lock: ScheduledLock): Long = write(lock)

    suspend fun updateLock(lock: ScheduledLock) { write(lock) }

    suspend fun updateAlarmRule(lock: ScheduledLock) { write(lock) }

    suspend fun deleteLock(vararg locks: BreakProcess) = withContext(Dispatchers.IO) {
        val moshi = provider.moshi.get()
        locks.forEach { dao.delete(it.toLockEntity(moshi)) }
    }

    suspend fun delete(lock: ScheduledLock) = deleteLock(lock)

    /** Records when the user last left the break [lockId] early. */
    suspend fun setLastManualExit(lockId: Long, at: Long) = withContext(Dispatchers.IO) {
        val dao = dao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM self_locks_v2 WHERE _id = ?", 1)
        query.bindLong(1, lockId)
        val row = ProfileQueryTask(dao, query, 2).call() as LockEntity?
        if (row != null) dao.database.runInTransaction<Long> { dao.profileUpsertAdapter.upsertAndReturnId(row.copy(lastManualExitTimestamp = at)) }
    }

    /** Every break (scheduled or running), a page at a time, in the order they were made. */
    fun pagedLocks(): Flow<PagingData<BreakProcess>> {
        val dao = dao
        val moshi = provider.moshi.get()
        return Pager(PagingConfig(20)) {
            object : LimitOffsetPagingSource<BreakProcess>(RoomSQLiteQuery.acquire("SELECT * FROM self_locks_v2 ORDER BY _id", 0), dao.database, "self_locks_v2") {
                override fun convertRows(cursor: Cursor): List<BreakProcess> = buildList {
                    while (cursor.moveToNext()) {
                        add(LockEntity(cursor.longOrNull("_id"), dao.__typeConverters.toLockType(cursor.longOrNull("type")?.toInt()),
                            cursor.getString(cursor.getColumnIndexOrThrow("display_name")), cursor.stringOrNull("arguments"),
                            cursor.boolOrNull("enabled"), cursor.longOrNull("profile"), cursor.longOrNull("last_manual_exit_timestamp"))
                            .toDomainLockRule(moshi))
                    }
                }
            }
        }.flow.flowOn(Dispatchers.IO)
    }
}
