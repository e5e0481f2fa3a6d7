/*
 * Runs an alarm-triggered job as a Hilt-injected WorkManager coroutine worker, with the context
 * and parameters from WorkManager and the use cases, scheduler and notification generator from
 * Hilt. AlarmWorkBlock, which receives this worker, does the actual work.
 */
package com.fenvarex.appdetox.qualitytime.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import bb.AlarmWorkBlock
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import t9.CanDrawOverlays
import t9.GetAllUsageReports
import t9.GetLockById
import t9.GetLockWithProfileByLockId
import t9.GetSettings
import t9.GetTotalUnlockCount
import t9.InsertLock
import t9.SetLock
import ya.AlarmScheduler
import ya.NotificationGenerator

@HiltWorker
class AlarmIntentWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val getAllUsageReports: GetAllUsageReports,
    private val getTotalUnlockCount: GetTotalUnlockCount,
    private val notificationGenerator: NotificationGenerator,
    private val alarmScheduler: AlarmScheduler,
    private val getSettings: GetSettings,
    private val getLockById: GetLockById,
    private val setLock: SetLock,
    private val canDrawOverlays: CanDrawOverlays,
    private val getLockWithProfileByLockId: GetLockWithProfileByLockId,
    private val insertLock: InsertLock
) : CoroutineWorker(appContext, params) {

    // Values read lazily from the work input
    private val lockId: Long by lazy { inputData.getLong("lock_id", 0L) }
    /**
     * A missing key yields 0 here, as it does for lock_id, so a missing value cannot be told apart
     * from a real 0.
     */
    private val triggerTime: Long by lazy { inputData.getLong("trigger_time", 0L) }
    private val alarmType: Int by lazy { inputData.getInt("alarm_type", 0) }
    /**
     * A missing or null package name becomes an empty string rather than null.
     */
    private val packageName: String by lazy { inputData.getString("package_name").orEmpty() }

    /**
     * Moves the work onto Dispatchers.Default and returns whatever result the block produces.
     */
    override suspend fun doWork() = withContext(Dispatchers.Default, AlarmWorkBlock(this))

    /**
     * The foreground notification uses id 10, which differs from the 11 that DeviceBootWorker
     * uses.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo =
        notificationGenerator.createForegroundInfo(id = 10)
}
