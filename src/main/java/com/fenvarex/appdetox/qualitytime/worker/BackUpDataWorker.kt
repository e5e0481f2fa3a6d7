package com.fenvarex.appdetox.qualitytime.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.ui.compose2.ComposeMarker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.data5.AppLimitDao
import app.data5.DataStoreService
import app.data5.InsertUsageReport
import app.data5.ListQueryRunner
import app.data5.RestoreSourceA
import app.data5.UnlockRecordDao
import app.data5.UsageEntryWriter

/**
 * Uploads unsent usage reports, then unlock counts, storing each server response body locally.
 */
@HiltWorker
class BackUpDataWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val getNotSentUsageReports: AppLimitDao,
    private val getNotSentUnlocksCounts: UnlockRecordDao,
    private val sendUsageReports: RestoreSourceA,
    private val sendUnlocksCounts: ListQueryRunner,
    private val insertUsageReport: InsertUsageReport,
    private val insertUnlocksCounts: UsageEntryWriter,
    private val getSettings: DataStoreService,
    private val serviceManager: ComposeMarker,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        return@withContext try {
            val settings = getSettings.getGeneralSettings().first()
            val isWifiOnly = settings.isWifiOnly
            // Without the Wi-Fi-only setting, connectivity is assumed and upload is attempted.
            val connected = if (isWifiOnly) serviceManager.isWifiConnected() else true
            // Both queries run before the connectivity check, even when the result is a retry.
            val limits = getNotSentUsageReports()
            val unlocksCounts = getNotSentUnlocksCounts()

            // Retry lets WorkManager reschedule the work instead of giving up.
            if (!connected) return@withContext Result.retry()
            // Send usage reports
            var response = sendUsageReports(limits)
            // A successful response with a null body stores nothing but still continues.
            if (response.data?.isSuccessful == true) {
                response.data?.body()?.let {
                    insertUsageReport(it)
                }
            } else {
                // Failure ends the work without retry, and unlock counts are not sent.
                return@withContext Result.failure()
            }

            // Send unlock counts
            response = sendUnlocksCounts(unlocksCounts)
            if (response.data?.isSuccessful == true) {
                response.data?.body()?.let {
                    insertUnlocksCounts(it)
                }
            } else {
                return@withContext Result.failure()
            }

            Result.success()
        } catch (e: Exception) {
            // Any exception becomes failure, not retry.
            Result.failure()
        }
    }
}
