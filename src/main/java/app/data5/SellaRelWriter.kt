package app.data5

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.adapters.MissionQuery
import app.database.adapters.UsageDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.dao.ReplaceRecordJob
import app.data.entity.MissionEntity
import app.model.Mission2
import app.source.DataSourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SellaRelWriter(val owner: DataSourceProvider) : BaseDataSource() {
    suspend fun insertSellaRel(countdown: Mission2): Any? {
        // Argument order must match MissionEntity's constructor: id, type, startTime, endTime,
        // package, value. Swapping two fields of the same type still compiles.
        val entity = MissionEntity(countdown.id, countdown.type, countdown.startTime,
            countdown.endTime, countdown.packageName, countdown.value)
        val repository = owner.source
        return withContext(Dispatchers.IO) { ReplaceRecordJob(repository, entity)() }
    }

    /** The running mission (the latest one without an end), or null; emits again when MissionEntity changes. */
    fun observeCurrentMission(): Flow<Mission2?> {
        val dao = owner.source.qualityTimeDatabase.get().limitDao() as UsageDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM MissionEntity WHERE endTime IS NULL ORDER BY startTime DESC LIMIT ?", 1)
        query.bindLong(1, 1)
        return CoroutinesRoom.createFlow(dao.database, false, arrayOf("MissionEntity"), MissionQuery(dao, query, 0))
            .map { (it as MissionEntity?)?.let { m -> Mission2(m.id, m.type, m.startTime, m.endTime, m.packageName, m.value) } }
            .flowOn(Dispatchers.IO)
    }

    /** Its data source provider (UsageRefresh reads it as source). */
    val source: DataSourceProvider get() = owner
}
