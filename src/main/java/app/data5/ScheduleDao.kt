package app.data5

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.dao.RoomRowsPagingSource
import app.data.entity.MutedNotificationsEntity
import app.database.adapters.MissionDao
import app.database.adapters.read
import app.database.adapters.write
import app.model.MutedNotification
import app.source.DataSourceProvider
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The notifications muted during breaks (muted_notifications). */
class ScheduleDao(val owner: DataSourceProvider) : BaseDataSource() {
    private val dao get() = owner.source.qualityTimeDatabase.get().appDao() as MissionDao

    /** How many muted notifications are still unread; re-emitted when the table changes. */
    fun observeUnreadCount(): Flow<Long> = CoroutinesRoom.createFlow(dao.database, false, arrayOf("muted_notifications"), Callable {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM muted_notifications WHERE is_read = ?", 1)
        query.bindLong(1, 0L)
        dao.database.query(query).use { if (it.moveToFirst()) it.getLong(0) else 0L }.also { query.release() }
    })

    /** Newest first, 20 a page. */
    fun pagedMutedNotifications(): Flow<PagingData<MutedNotification>> = Pager(PagingConfig(pageSize = 20)) {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM muted_notifications ORDER BY timestamp_gmt DESC", 0)
        RoomRowsPagingSource(query, dao, dao.database, arrayOf("muted_notifications"), 2)
    }.flow.map { page ->
        page.map { with(it as MutedNotificationsEntity) { MutedNotification(id, timestamp, blockEnd, value, type, isRead, title, text, subText, null) } }
    }

    suspend fun deleteAllMutedNotifications() = dao.database.write {
        dao.database.openHelper.writableDatabase.execSQL("DELETE FROM muted_notifications")
    }

    suspend fun deleteMutedNotifications(notifications: Array<out MutedNotification>) =
        notifications.forEach { dao.delete(it.toEntity()) }

    suspend fun insertAll(notifications: Array<MutedNotification>) =
        dao.insertUsageReports(*notifications.map { it.toEntity() }.toTypedArray())

    private fun MutedNotification.toEntity() = MutedNotificationsEntity(id, timestamp, blockEnd, value, type, isRead, title, text, subText)
}
