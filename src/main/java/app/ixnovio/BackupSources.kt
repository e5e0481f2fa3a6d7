package app.ixnovio

import android.os.Bundle
import app.data5.AppLimitDao
import app.data4.UnlocksCount
import app.data5.DataStoreService
import app.data5.ListQueryRunner
import app.data5.UnlockRecordDao
import app.database.adapters.ActivityRepository
import app.database.adapters.UnlockCountDao
import app.model.UnlocksCountRecord
import app.model.UsageReport
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// What the workers' bodies read through their data sources (app.data5 keeps only the provider).

/** The usage reports table (app_usage_report_v3). */
internal val AppLimitDao.usageReportDao: UnlockCountDao get() = owner.source.qualityTimeDatabase.get().unlockCountDao()

/** The unlock counts table (screen_unlock_count). */
internal val UnlockRecordDao.unlocksCountDao: ActivityRepository get() = owner.source.qualityTimeDatabase.get().activityDao()

/** The reports not yet backed up: at most 500 when [limited], else all, oldest first. */
internal suspend fun UnlockCountDao.fetchNotSent(limited: Boolean): List<UsageReport> = withContext(Dispatchers.IO) {
    (if (limited) getUnsentUsageReports() else getUnsentUsageReportsOrderByDate())
        .map { UsageReport(it.uid, it.packageName, it.appName, it.startTime, it.endTime, it.sent) }
}

/** The unlock counts not yet backed up, the same way. */
internal suspend fun ActivityRepository.fetchNotSent(limited: Boolean): List<UnlocksCountRecord> = withContext(Dispatchers.IO) {
    (if (limited) getUnsentUnlocks() else getUnsentUnlocksOrderByDate())
        .map { UnlocksCountRecord(it.date, it.unlocksCount, it.sent, it.needRemind) }
}

/** The settings as a flow. */
internal fun DataStoreService.flow() = dataStoreFlow

/** The workers log an event as (parameters, name). */
internal fun FirebaseAnalytics.logEvent(params: Bundle, name: String) = logEvent(name, params)

/** Backs up unlock counts (the runner's own member takes them as an untyped list). */
internal suspend fun ListQueryRunner.queryWithList(accessToken: String, counts: List<UnlocksCount>) =
    database.queryWithList(accessToken, ArrayList(counts))
