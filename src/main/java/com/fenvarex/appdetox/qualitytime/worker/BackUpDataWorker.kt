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
import app.ixnovio.backUpData
import kotlinx.coroutines.withContext
import app.data5.AppLimitDao
import app.data5.DataStoreService
import app.data5.InsertUsageReport
import app.data5.ListQueryRunner
import app.data5.RestoreSourceA
import app.data5.UnlockRecordDao
import app.data5.UsageEntryWriter

/**
 * Uploads unsent usage reports, then unlock counts, and marks them sent.
 */
@HiltWorker
class BackUpDataWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    val getNotSentUsageReports: AppLimitDao,
    val getNotSentUnlocksCounts: UnlockRecordDao,
    val sendUsageReports: RestoreSourceA,
    val sendUnlocksCounts: ListQueryRunner,
    val insertUsageReport: InsertUsageReport,
    val insertUnlocksCounts: UsageEntryWriter,
    val getSettings: DataStoreService,
    val serviceManager: ComposeMarker,
) : CoroutineWorker(appContext, params) {

    // The body is backUpData (app/ixnovio): every unsent usage report and unlock count goes to the
    // server and is marked sent once both sends succeed.
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) { backUpData() }
}
