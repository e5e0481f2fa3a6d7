package app.database.adapters

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.data.entity.LHUsageReportEntity
import java.util.concurrent.Callable

/** Runs [block] in a transaction off the caller's thread, as Room's generated writes do. */
internal suspend fun <T> RoomDatabase.write(block: () -> T): T =
    CoroutinesRoom.execute(this, true, Callable { runInTransaction(Callable(block)) })

/** Runs [sql] with [args] bound in order (Long, Int, String or null) and maps the cursor. */
internal suspend fun <T> RoomDatabase.read(sql: String, vararg args: Any?, map: (Cursor) -> T): T {
    val query = RoomSQLiteQuery.acquire(sql, args.size)
    args.forEachIndexed { i, arg ->
        when (arg) {
            null -> query.bindNull(i + 1)
            is String -> query.bindString(i + 1, arg)
            else -> query.bindLong(i + 1, (arg as Number).toLong())
        }
    }
    return CoroutinesRoom.execute(this, false, CancellationSignal(), Callable {
        val cursor = query(this, query, false)
        try {
            map(cursor)
        } finally {
            cursor.close()
            query.release()
        }
    })
}

/** Maps every row of the cursor. */
internal fun <T> Cursor.rows(map: (Cursor) -> T): List<T> = ArrayList<T>(count).also { while (moveToNext()) it.add(map(this)) }

/** Maps the first row, or null when there is none. */
internal fun <T> Cursor.first(map: (Cursor) -> T): T? = if (moveToFirst()) map(this) else null

internal fun Cursor.longOrNull(column: String): Long? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }
internal fun Cursor.stringOrNull(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }
internal fun Cursor.boolOrNull(column: String): Boolean? = longOrNull(column)?.let { it != 0L }

/** Maps an app_usage_report_v3 row. */
internal fun usageReport(c: Cursor) = LHUsageReportEntity(
    c.getString(c.getColumnIndexOrThrow("uid")), c.stringOrNull("package_id"), c.stringOrNull("app_name"),
    c.longOrNull("start_time"), c.longOrNull("end_time"), c.boolOrNull("is_sent"),
)
