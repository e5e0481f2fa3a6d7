package app.database.adapters

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.paging.LimitOffsetPagingSource
import androidx.sqlite.db.SimpleSQLiteQuery
import app.data.entity.LHUsageReportEntity

/**
 * Creates paging sources that run queries against the app usage report table.
 */
class UsageReportQueryFactory(val database: RoomDatabase) {
     /**
      * Each call builds a new paging source over the given query, with only app_usage_report_v3 in
      * its table list.
      */
     fun createUsageReportQuery(query: SimpleSQLiteQuery): LimitOffsetPagingSource<LHUsageReportEntity> =
          object : LimitOffsetPagingSource<LHUsageReportEntity>(query, database, "app_usage_report_v3") {
               override fun convertRows(cursor: Cursor): List<LHUsageReportEntity> = cursor.rows(::usageReport)
          }
}
