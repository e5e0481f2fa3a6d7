/*
 * Reads the rows of a mission query into MissionResults inside a Callable, so the caller decides
 * when and where the query runs. The nine column indexes are looked up by name once before the
 * loop, in the order MissionResult's constructor takes its values.
 */
package app.data5

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SimpleSQLiteQuery
import app.database.adapters.DaoBase
import app.model.MissionResult
import java.util.concurrent.Callable

/** The rows of MissionReportSource's day query (one per day of the range) as MissionResults. */
fun missionResultRows(dao: DaoBase, sql: SimpleSQLiteQuery): Callable<List<MissionResult>> = Callable {
    // use closes the cursor even when reading a row throws.
    query(dao.database, sql, false).use { cursor ->
        fun column(name: String) = getColumnIndexOrThrow(cursor, name)
        // getColumnIndexOrThrow fails for a missing column, so a query lacking any of these nine
        // columns throws before any row is read.
        val columns = listOf("missionId", "type", "date", "packageName", "value", "totalUsage", "totalUnlocksCount",
            "totalAppUsage", "totalBreakTime").map(::column)
        buildList {
            // A query with no rows gives an empty list.
            while (cursor.moveToNext()) {
                add(MissionResult(cursor.getLong(columns[0]), cursor.getString(columns[1]), cursor.getString(columns[2]),
                    cursor.getString(columns[3]), cursor.getLong(columns[4]), cursor.getLong(columns[5]),
                    cursor.getLong(columns[6]), cursor.getLong(columns[7]), cursor.getLong(columns[8])))
            }
        }
    }
}
