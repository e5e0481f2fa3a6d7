/*
 * Pages usage chart rows from a raw query through Room's limit-offset paging, which runs the query
 * one page at a time and invalidates itself when a watched table changes. For each page,
 * convertRows turns the cursor into ChartData and uses UsageReportDao to turn the stored category
 * and period strings into enums.
 */
package app.database.adapters

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndex
import androidx.sqlite.db.SimpleSQLiteQuery
import app.lock.model.Category
import app.model.ChartData
import app.model.Period

public class UsageReportPagingSource(
    sqLiteQuery: SimpleSQLiteQuery,
    private val usageReportDao: app.database.adapters.UsageReportDao,
    db: RoomDatabase,
    inTables: Array<String>,
    public val kind: Int,
) : LimitOffsetPagingSource<ChartData>(sqLiteQuery, db, *inTables) {
    override fun convertRows(cursor: Cursor): MutableList<ChartData> {
        // getColumnIndex returns -1 when the result has no column of that name, and each field
        // below handles that case.
        val _cursorIndexOfDate: Int = getColumnIndex(cursor, "date")
        val _cursorIndexOfValue: Int = getColumnIndex(cursor, "value")
        val _cursorIndexOfCategory: Int = getColumnIndex(cursor, "category")
        val _cursorIndexOfPeriod: Int = getColumnIndex(cursor, "period")
        val _result: MutableList<ChartData> = ArrayList<ChartData>(cursor.getCount())
        while (cursor.moveToNext()) {
            val _item: ChartData
            val _tmpDate: String
            // A missing date column stops conversion with IllegalStateException. A NULL date in a
            // present column fails Kotlin's non-null check on the String assignment.
            if (_cursorIndexOfDate == -1) {
                error("Missing value for a NON-NULL column 'date', found NULL value instead.")
            } else {
                _tmpDate = cursor.getString(_cursorIndexOfDate)
            }
            val _tmpValue: Long
            // A query without a value column still yields rows, each with value 0.
            if (_cursorIndexOfValue == -1) {
                _tmpValue = 0L
            } else {
                _tmpValue = cursor.getLong(_cursorIndexOfValue)
            }
            // Category and period are null when the column is absent or holds NULL. An
            // unrecognised string throws from the parse call.
            val _tmpCategory: Category?
            if (_cursorIndexOfCategory == -1 || cursor.isNull(_cursorIndexOfCategory)) {
                _tmpCategory = null
            } else {
                val _tmp: String = cursor.getString(_cursorIndexOfCategory)
                _tmpCategory = usageReportDao.parseReportType(_tmp)
            }
            val _tmpPeriod: Period?
            if (_cursorIndexOfPeriod == -1 || cursor.isNull(_cursorIndexOfPeriod)) {
                _tmpPeriod = null
            } else {
                val _tmp_1: String = cursor.getString(_cursorIndexOfPeriod)
                _tmpPeriod = usageReportDao.parsePeriod(_tmp_1)
            }
            _item = ChartData(_tmpDate,_tmpValue,_tmpCategory,_tmpPeriod)
            _result.add(_item)
        }
        return _result
    }
}
