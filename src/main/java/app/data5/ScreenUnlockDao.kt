package app.data5

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.adapters.ActivityDao
import app.source.DataSourceProvider
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class ScreenUnlockDao(val owner: DataSourceProvider) : BaseDataSource() {
    /**
     * Emits the summed unlock_count for dates in [start, end], both ends included, and re-emits
     * when screen_unlock_count changes.
     */
    fun getUnlockCountBetween(start: Long, end: Long): Flow<Long> {
        val dao = owner.source.qualityTimeDatabase.get().activityDao() as ActivityDao
        // IFNULL turns an empty range into 0 instead of NULL; start after end also gives 0.
        val query = RoomSQLiteQuery.acquire(
                "\n            SELECT \n                IFNULL(SUM(unlock_count), 0)\n            FROM screen_unlock_count\n            WHERE date\n            BETWEEN ? AND ?\n        ", 2)
        // Bind indices are 1-based and follow the order of the ? marks.
        query.bindLong(1, start)
        query.bindLong(2, end)
        val tables = arrayOf("screen_unlock_count")
        return CoroutinesRoom.createFlow(dao.database, false, tables, Callable {
            dao.database.query(query).use { if (it.moveToFirst()) it.getLong(0) else 0L }
        }).flowOn(Dispatchers.IO)
    }

    suspend fun getUnlockCount(from: Long, to: Long): Int = getUnlockCountBetween(from, to).first().toInt()
}
