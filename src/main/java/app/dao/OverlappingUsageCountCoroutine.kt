/*
 * Counts app_usage_report_v3 rows whose time span overlaps a given window, excluding rows whose
 * uid equals packageId. The count runs as a cancellable, read-only Room query.
 */
package app.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.adapters.CombinedEntityDao
import app.database.adapters.RawQueryCallable
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase

suspend fun UsageRepository.countOverlappingUsage(
    startTime: Long,
    endTime: Long,
    packageId: String
): Any? {
    val combinedEntityDao = (qualityTimeDatabase.get() as QualityTimeDatabase)
        .getMutedNotificationDao() as CombinedEntityDao
    // Both groups sit inside outer parentheses, so the uid filter applies to every matched row.
    val query = RoomSQLiteQuery.acquire(
        """
            SELECT 
                COUNT(*) 
            FROM app_usage_report_v3
            WHERE 
                ((
                    (? BETWEEN start_time AND end_time)
                    OR 
                    (? BETWEEN start_time AND end_time)
                )
                OR 
                (
                    (start_time BETWEEN ? AND ?) 
                    AND 
                    (end_time BETWEEN ? AND ?)
                ))
                AND ? != uid
        """,
        7
    ).apply {
        // Bindings follow SQL order. Positions 1 and 2 test whether the window's ends fall inside
        // a row, and 3 to 6 test whether the row lies wholly inside the window. With a window of
        // 100..200, a row of 150..300 matches through 2, a row of 120..180 through 3 to 6, and a
        // row of 50..90 not at all.
        bindLong(1, startTime)
        bindLong(2, endTime)
        bindLong(3, startTime)
        bindLong(4, endTime)
        bindLong(5, startTime)
        bindLong(6, endTime)
        bindString(7, packageId)
    }
    // Passing false skips the transaction. The CancellationSignal lets cancelling the coroutine
    // abort the query.
    return CoroutinesRoom.execute(
        combinedEntityDao.database,
        false,
        CancellationSignal(),
        RawQueryCallable(
            combinedEntityDao,
            query,
            0
        )
    )
}
