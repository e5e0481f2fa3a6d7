package app.dao

import androidx.datastore.core.DataStore
import app.data.entity.BreakTimeEntity
import app.data.entity.LHUsageReportEntity
import app.data.entity.LockEntity
import app.data.entity.MutedNotificationsEntity
import app.data.entity.QTUnlocksCountEntity
import app.data.entity.QTUsageAlertEntity
import app.datastore.actions.Settings
import app.lock.model.LockType
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.fenvarex.appdetox.qualitytime.core.database.model.IftttTriggerEntity
import dagger.Lazy
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The database is fetched through the Lazy inside each call, so it is resolved only when a
 * query runs, not at injection. Every method switches to Dispatchers.IO, so callers may invoke
 * them from the main thread.
 */
class UsageRepository @Inject constructor(
   val qualityTimeDatabase: Lazy<QualityTimeDatabase>,
   val rankCriteriaDatabase: Lazy<DataStore<Settings>>
)  {
    /**
     * The DI builds this class in two roles: kind 0 holds the databases (QualityTimeDatabase and
     * RankCriteriaDatabase), kind 1 the app's Moshi and the settings DataStore; the settings side reads
     * its store as rankCriteriaDatabase.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(first: Lazy<*>, second: Lazy<*>, kind: Int) :
        this(first as Lazy<QualityTimeDatabase>, second as Lazy<DataStore<Settings>>)

    suspend fun insertUsageReports(data: Array<MutedNotificationsEntity?>) {
        // withContext suspends the caller until the insert returns, so the write has finished
        // before the caller's next statement runs.
        withContext(Dispatchers.IO) {
            val appDao = qualityTimeDatabase.get().appDao()
            // The spread passes each array element as a separate vararg, so an empty array makes a
            // call with no rows.
            appDao.insertUsageReports(*data)
        }
    }

    suspend fun findReportByPackageAndStart(packageId: String, startTime: Long): LHUsageReportEntity =
        withContext(Dispatchers.IO) {
            val unlockCountDao = qualityTimeDatabase.get().unlockCountDao()
            unlockCountDao.findReportByPackageAndStart(packageId, startTime)
        }

    suspend fun getIftttTriggers(): List<IftttTriggerEntity> =
        withContext(Dispatchers.IO) {
            val userDao = qualityTimeDatabase.get().userDao()
            userDao.getIftttTriggers()
        }

    suspend fun getReportsInRange(rangeStart: Long, rangeEnd: Long): List<LHUsageReportEntity> =
        withContext(Dispatchers.IO) {
            val unlockCountDao = qualityTimeDatabase.get().unlockCountDao()
            unlockCountDao.getReportsInRange(rangeStart, rangeEnd)
        }

    suspend fun getSelfLocksByType(lockType: LockType): List<LockEntity> =
        withContext(Dispatchers.IO) {
            val usageReportDao2 = qualityTimeDatabase.get().usageReportDao2()
            usageReportDao2.getSelfLocksByType(lockType)
        }

    suspend fun getEarliestStartTime(): Long =
        withContext(Dispatchers.IO) {
            val unlockCountDao = qualityTimeDatabase.get().unlockCountDao()
            unlockCountDao.getEarliestStartTime()
        }

    /**
     * A null result is passed through unchanged, so callers must handle the case where no report
     * is found.
     */
    suspend fun getLatestReport(): LHUsageReportEntity? =
        withContext(Dispatchers.IO) {
            val unlockCountDao = qualityTimeDatabase.get().unlockCountDao()
            unlockCountDao.getLatestReport()
        }

    suspend fun insertUsageReport(data: QTUsageAlertEntity) {
        withContext(Dispatchers.IO) {
            val alertDao = qualityTimeDatabase.get().alertDao()
            alertDao.insertUsageReport(data)
        }
    }

    // hasLimit selects the query capped at 500 rows
    suspend fun getUnsentUsageReports(hasLimit: Boolean): List<LHUsageReportEntity?> =
        withContext(Dispatchers.IO) {
            val unlockCountDao = qualityTimeDatabase.get().unlockCountDao()
            // Both branches return the same list type, so callers switch between the capped and
            // full queries with this flag alone.
            if (hasLimit) {
                unlockCountDao.getUnsentUsageReports()
            } else {
                unlockCountDao.getUnsentUsageReportsOrderByDate()
            }
        }

    // hasLimit selects the query capped at 500 rows
    suspend fun getUnsentScreenUnlocks(hasLimit: Boolean): List<QTUnlocksCountEntity> =
        withContext(Dispatchers.IO) {
            val activityDao = qualityTimeDatabase.get().activityDao()
            if (hasLimit) {
                activityDao.getUnsentUnlocks()
            } else {
                activityDao.getUnsentUnlocksOrderByDate()
            }
        }

    suspend fun getBreakTimeByDate(date: String): BreakTimeEntity? =
        withContext(Dispatchers.IO) {
            val breakTimeDao = qualityTimeDatabase.get().breakTimeDao()
            breakTimeDao.getBreakTimeByDate(date)
        }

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
