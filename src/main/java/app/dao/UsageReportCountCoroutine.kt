/*
 * Counts all rows in app_usage_report_v3 with a read-only, cancellable Room query and returns the
 * callable's result.
 */
package app.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.adapters.CombinedEntityDao
import app.database.adapters.RawQueryCallable
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase

suspend fun UsageRepository.countUsageReports(): Any? {
    val combinedEntityDao = (qualityTimeDatabase.get() as QualityTimeDatabase)
        .getMutedNotificationDao() as CombinedEntityDao
    // The argument count is zero because the SQL has no placeholders, and acquire hands back a
    // pooled query object.
    val query = RoomSQLiteQuery.acquire(
        """
            SELECT 
                COUNT(*) 
            FROM app_usage_report_v3
        """,
        0
    )
    // No transaction is opened for this single read.
    return CoroutinesRoom.execute(
        combinedEntityDao.database,
        false,
        CancellationSignal(),
        RawQueryCallable(combinedEntityDao, query, 1)
    )
}
