package app.database.adapters

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.dao.RoomRowsPagingSource

/**
 * Creates paging sources that run queries against the app usage report table.
 */
class UsageReportQueryFactory(val database: RoomDatabase) {
     /**
      * Each call builds a new paging source over the given query, with only app_usage_report_v3 in
      * its table list.
      */
     fun createUsageReportQuery(query: SimpleSQLiteQuery): RoomRowsPagingSource =
          RoomRowsPagingSource(
               query = query,
               queryProvider = this,
               db = database,
               tables = arrayOf("app_usage_report_v3"),
          )
}
