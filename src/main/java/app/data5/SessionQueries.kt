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
import app.database.adapters.write
import app.lock.model.LockType
import app.data4.UnlocksCount
import app.data4.UsageReport
import app.model.BreakProcess
import app.model.MutedNotification
import app.util4.toDomainLockRule
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

// What the view models and services read through SessionDao and ScheduleDao (the first commit's Java
// classes hold only their DataSourceProvider).

/** The breaks (self_locks_v2 rows) of one type, as the app's model. */
suspend fun SessionDao.getLocksByType(type: LockType): List<BreakProcess> = withContext(Dispatchers.IO) {
    val moshi = owner.moshi.get()
    owner.source.getSelfLocksByType(type).map { it.toDomainLockRule(moshi) }
}

private val ScheduleDao.dao get() = owner.source.qualityTimeDatabase.get().appDao() as MissionDao

/** How many notifications muted during breaks are still unread; re-emitted when the table changes. */
fun ScheduleDao.observeUnreadCount(): Flow<Long> {
    val dao = dao
    return CoroutinesRoom.createFlow(dao.database, false, arrayOf("muted_notifications"), Callable {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM muted_notifications WHERE is_read = ?", 1)
        query.bindLong(1, 0L)
        dao.database.query(query).use { if (it.moveToFirst()) it.getLong(0) else 0L }.also { query.release() }
    })
}

/** The muted notifications, newest first, 20 a page. */
fun ScheduleDao.pagedMutedNotifications(): Flow<PagingData<MutedNotification>> {
    val dao = dao
    return Pager(PagingConfig(pageSize = 20)) {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM muted_notifications ORDER BY timestamp_gmt DESC", 0)
        RoomRowsPagingSource(query, dao, dao.database, arrayOf("muted_notifications"), 2)
    }.flow.map { page ->
        page.map { with(it as MutedNotificationsEntity) { MutedNotification(id, timestamp, blockEnd, value, type, isRead, title, text, subText, null) } }
    }
}

suspend fun ScheduleDao.deleteAllMutedNotifications() = dao.database.write {
    dao.database.openHelper.writableDatabase.execSQL("DELETE FROM muted_notifications")
}

suspend fun ScheduleDao.deleteMutedNotifications(notifications: Array<out MutedNotification>) =
    notifications.forEach { dao.delete(it.toEntity()) }

suspend fun ScheduleDao.insertAll(notifications: Array<MutedNotification>) =
    dao.insertUsageReports(*notifications.map { it.toEntity() }.toTypedArray())

private fun MutedNotification.toEntity() = MutedNotificationsEntity(id, timestamp, blockEnd, value, type, isRead, title, text, subText)

/**
 * The usage reports not yet backed up: a batch of at most 500 when [isSignedIn] is true (the backup),
 * all of them, oldest first, otherwise (the upload before a logout).
 */
suspend fun AppLimitDao.getUsageRecords(isSignedIn: Boolean): List<UsageReport> = withContext(Dispatchers.IO) {
    val dao = owner.source.qualityTimeDatabase.get().unlockCountDao()
    (if (isSignedIn) dao.getUnsentUsageReports() else dao.getUnsentUsageReportsOrderByDate())
        .filter { it.startTime != null && it.endTime != null }
        .map { UsageReport(it.uid, it.startTime ?: 0L, it.endTime ?: 0L, it.packageName.orEmpty(), it.appName.orEmpty()) }
}

/** The same for the unlock counts (screen_unlock_count). */
suspend fun UnlockRecordDao.getUnlockRecords(isSignedIn: Boolean): List<UnlocksCount> = withContext(Dispatchers.IO) {
    val dao = owner.source.qualityTimeDatabase.get().activityDao()
    (if (isSignedIn) dao.getUnsentUnlocks() else dao.getUnsentUnlocksOrderByDate())
        .filter { it.date != null }
        .map { UnlocksCount(it.date ?: 0L, true, it.unlocksCount?.toInt() ?: 0) }
}

/** Backs up unlock counts on the app's server. */
suspend fun ListQueryRunner.syncUnlocks(accessToken: String, records: List<UnlocksCount>) =
    database.queryWithList(accessToken, ArrayList(records))

/** Puts every setting back to its default (logout, account deletion). */
suspend fun SettingsService.clearAll() = loadSettings()
