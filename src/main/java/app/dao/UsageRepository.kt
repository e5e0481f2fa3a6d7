package app.dao

import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import dagger.Lazy
import java.time.LocalDate

class UsageRepository(
   val qualityTimeDatabase: Lazy<QualityTimeDatabase>,
   val rankCriteriaDatabase: Lazy<RankCriteriaDatabase>
)  {
   companion object {
      /**
       * Builds a recursive query listing every day from [startDate] back to [endDate],
       * but not earlier than the first recorded usage report.
       */
      fun dateRangeQuery(endDate: LocalDate, startDate: LocalDate, isWorkDay: Boolean): String {
         // The leading comma lets this slot in as an extra DATE() modifier; an empty string adds
         // none.
         val calendarOffset = if (isWorkDay) ", '-3 days'" else ""
         // This fallback floor applies only when app_usage_report_v3 has no rows, because MIN then
         // gives NULL.
         val offset = if (isWorkDay) "-10 days" else "-7 days"
         // start_time is in milliseconds, hence the / 1000 before 'unixepoch'. Rows step back one
         // day while above the bound, so the bound itself is the last row. A startDate at or below
         // the bound yields only startDate.
         return """
        WITH RECURSIVE dates(date) AS (VALUES(DATE('$startDate'))
        UNION ALL
        SELECT DATE(date, '-1 day')
        FROM dates
        WHERE date > MAX(DATE('$endDate'), (SELECT IFNULL(DATE(MIN(start_time) / 1000, 'unixepoch', 'localtime' $calendarOffset) , DATE('now', 'localtime', '$offset')) FROM app_usage_report_v3)))
        SELECT * 
        FROM dates
    """.trimIndent()
      }

      /**
       * Builds a recursive query listing the Sunday of each week from [startDate] back to [endDate],
       * but not earlier than two weeks before the first recorded usage report.
       */
      fun weeklyDatesQuery(endDate: LocalDate, startDate: LocalDate): String {
         // '-6 days' then 'weekday 0' picks the latest Sunday on or before startDate. Stepping by
         // seven days, the last row is the first Sunday at or below the bound.
         return """
        WITH RECURSIVE dates(date) AS (VALUES(DATE('$startDate', '-6 days', 'weekday 0'))
        UNION ALL
        SELECT DATE(date, '-7 day') 
        FROM dates
        WHERE date > MAX(DATE('$endDate'), (SELECT IFNULL(DATE(MIN(start_time) / 1000, 'unixepoch', 'localtime', '-14 days'), DATE('now', 'localtime', '-14 days')) FROM app_usage_report_v3)))
        SELECT date AS sunday 
        FROM dates
    """.trimIndent()
      }
   }

}
