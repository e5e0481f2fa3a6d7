package app.dao

import app.data.entity.BreakTimeEntity
import app.data.entity.IftttTriggerEntity
import app.data.entity.MutedNotificationsEntity
import app.data.entity.QTUsageAlertEntity
import app.data.entity.ScreenUnlockCountEntity
import app.data.entity.SelfLocksV2Entity
import app.data.entity.UsageReportEntity
import app.lock.model.LockType
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The database is fetched through the Provider inside each call, so it is resolved only when a
 * query runs, not at injection. Every method switches to Dispatchers.IO, so callers may invoke
 * them from the main thread.
 */
class UsageRepository @Inject constructor(private val qualityTimeDatabase: Provider<QualityTimeDatabase>) {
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

    suspend fun findReportByPackageAndStart(packageId: String, startTime: Long): UsageReportEntity =
        withContext(Dispatchers.IO) {
            val unlockCountDao = qualityTimeDatabase.get().unlockCountDao()
            unlockCountDao.findReportByPackageAndStart(packageId, startTime)
        }

    suspend fun getIftttTriggers(): List<IftttTriggerEntity> =
        withContext(Dispatchers.IO) {
            val userDao = qualityTimeDatabase.get().userDao()
            userDao.getIftttTriggers()
        }

    suspend fun getReportsInRange(rangeStart: Long, rangeEnd: Long): List<UsageReportEntity> =
        withContext(Dispatchers.IO) {
            val unlockCountDao = qualityTimeDatabase.get().unlockCountDao()
            unlockCountDao.getReportsInRange(rangeStart, rangeEnd)
        }

    suspend fun getSelfLocksByType(lockType: LockType): List<SelfLocksV2Entity> =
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
    suspend fun getLatestReport(): UsageReportEntity? =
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
    suspend fun getUnsentUsageReports(hasLimit: Boolean): List<UsageReportEntity?> =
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
    suspend fun getUnsentScreenUnlocks(hasLimit: Boolean): List<ScreenUnlockCountEntity> =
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
}
