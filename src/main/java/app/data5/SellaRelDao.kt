package app.data5

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.dao.UpdateRecordJob
import app.data.entity.LockProfilesV2Entity
import app.database.adapters.IconDao
import app.database.adapters.ProfileQueryTask2
import app.model.SellaRel
import app.source.DataSourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/** Break profiles (lock_profiles_v2) as the SellaRel model. */
class SellaRelDao(val owner: DataSourceProvider) : BaseDataSource() {
    private val dao get() = owner.source.qualityTimeDatabase.get().iconDao() as IconDao

    /**
     * Emits the lock_profiles_v2 row whose _id equals id, and emits again when that table
     * changes.
     */
    fun getSellaRelById(id: Long): Flow<SellaRel?> {
        val dao = dao
        // One bind slot for the single ?; LIMIT 1 keeps at most one row.
        val query = RoomSQLiteQuery.acquire("\n            SELECT *\n            FROM lock_profiles_v2\n            WHERE _id = ?\n            LIMIT 1\n        ", 1)
        query.bindLong(1, id)
        // Room re-runs the query only after writes to tables listed here; false: no transaction.
        return CoroutinesRoom.createFlow(dao.database, false, arrayOf("lock_profiles_v2"), ProfileQueryTask2(dao, query, 1))
            .map { it?.toModel() }.flowOn(Dispatchers.IO)
    }

    /** Converts to the entity, then writes it through UpdateRecordJob on the IO dispatcher. */
    suspend fun saveSellaRel(list: SellaRel) = withContext(Dispatchers.IO) { UpdateRecordJob(owner.source, list.toEntity())() }

    suspend fun deleteSellaRel(profile: SellaRel) = withContext(Dispatchers.IO) { dao.delete(profile.toEntity()) }

    /**
     * Emits a row with isDefault = 1; with several such rows and no ORDER BY, which one returns is
     * not fixed. No row emits nothing.
     */
    fun getDefaultSellaRel(): Flow<SellaRel> {
        val dao = dao
        // No ? in this SQL, so zero bind slots.
        val query = RoomSQLiteQuery.acquire("\n            SELECT *\n            FROM lock_profiles_v2\n            WHERE isDefault = 1\n            LIMIT 1\n        ", 0)
        return CoroutinesRoom.createFlow(dao.database, false, arrayOf("lock_profiles_v2"), ProfileQueryTask2(dao, query, 0))
            .filterNotNull().map { it.toModel() }.flowOn(Dispatchers.IO)
    }

    private fun LockProfilesV2Entity.toModel() = SellaRel(id, name, permittedApps, exitPenalty, exitPenaltyValue, stopNotifications,
        autoBlockCalls, userAttemptToInvokeBlock, autoReplyToCaller, autoReplyMessage, permittedContacts, allowEditPermittedApps, icon, isDefault)

    private fun SellaRel.toEntity() = LockProfilesV2Entity(id, name, permittedApps, exitPenalty, exitPenaltyValue, stopNotifications,
        autoBlockCalls, userAttemptToInvokeBlock, autoReplyToCaller, autoReplyMessage, permittedContacts, allowEditPermittedApps, icon, isDefault)
}
