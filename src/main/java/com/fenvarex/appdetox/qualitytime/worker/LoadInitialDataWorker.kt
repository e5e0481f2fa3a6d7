/*
 * Runs the duplicate cleanup on the IO dispatcher as a WorkManager coroutine job and then reports
 * success.
 */
package com.fenvarex.appdetox.qualitytime.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.ui.compose2.QualityTimeNotifier
import app.data5.AppLabelResolver
import app.data5.CheckOverlayUseCase
import app.data5.CoordinatorBinder
import app.data5.DeleteAllUsageReportsUseCase
import app.data5.DeleteDuplicateUseCase
import app.data5.GoalDao
import app.data5.InsertUsageReport
import app.data5.NotificationService
import app.data5.PreferenceDao
import app.data5.ScreenService
import app.data5.TimerService
import app.data5.LockService
import app.data5.ToolbarBinder
import app.data5.UsageEntryWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hilt injects the collaborators; the context and parameters are assisted, supplied by WorkManager
 * when it creates the worker.
 */
@HiltWorker
class LoadInitialDataWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val insertUsageReports: InsertUsageReport,
    private val getRunningAppHistory: CoordinatorBinder,
    private val getScreenUnlockHistory: ToolbarBinder,
    private val getApplicationName: AppLabelResolver,
    private val getUnlocksCountByDate: GoalDao,
    private val insertUnlocksCount: UsageEntryWriter,
    private val updateUnlocksCount: PreferenceDao,
    private val qtNotificationManager: QualityTimeNotifier,
    private val deleteDuplicate: DeleteDuplicateUseCase,
    private val checkOverlay: CheckOverlayUseCase,
    private val deleteAllUsageReports: DeleteAllUsageReportsUseCase,
    private val setNewSegmentUseCase: NotificationService,
    private val setNewSegmentTime: TimerService,
    private val setNewSegmentUsage: LockService,
    private val setAppUsageAlert: ScreenService,
) : CoroutineWorker(appContext, params) {

    /**
     * The delete is not wrapped in runCatching, so a throw leaves doWork as an exception, and no
     * attempt count is checked the way InstantReloadWorker checks it.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        deleteDuplicate()
        // Reached only when the delete returns normally; this path has no failure or retry result.
        Result.success()
    }

    /**
     * Built by the notifier with type 13; WorkManager requests it when it runs this work in the
     * foreground, for example as expedited work.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo =
        qtNotificationManager.createForegroundInfo(type = 13)
}
