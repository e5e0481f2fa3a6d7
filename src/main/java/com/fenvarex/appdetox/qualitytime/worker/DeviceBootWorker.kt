/*
 * Runs the after-boot job as a Hilt-injected WorkManager coroutine worker, with the context and
 * parameters from WorkManager and the lock, break-time, settings, service and device-info helpers
 * from Hilt. DeviceBootWorkBlock, which receives this worker, does the job on Dispatchers.Default.
 */
package com.fenvarex.appdetox.qualitytime.worker

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import bb.DeviceBootWorkBlock
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import t9.DeleteAllOldBreakTime
import t9.DeleteLock
import t9.GetAllLock
import t9.GetAllOldBreakTime
import t9.GetLockWithProfileByLockId
import t9.GetSettings
import t9.InsertBreakTime
import t9.IsUpdateIgnored
import t9.UpdateDeviceInfo
import ya.AlarmScheduler
import ya.NotificationGenerator
import ya.ServiceManager

@HiltWorker
class DeviceBootWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val getSettings: GetSettings,
    private val serviceManager: ServiceManager,
    private val isUpdateIgnored: IsUpdateIgnored,
    private val getAllLock: GetAllLock,
    private val getLockWithProfileByLockId: GetLockWithProfileByLockId,
    private val alarmScheduler: AlarmScheduler,
    private val deleteLock: DeleteLock,
    private val getAllOldBreakTime: GetAllOldBreakTime,
    private val deleteAllOldBreakTime: DeleteAllOldBreakTime,
    private val insertBreakTime: InsertBreakTime,
    private val notificationGenerator: NotificationGenerator,
    private val updateDeviceInfo: UpdateDeviceInfo,
) : CoroutineWorker(appContext, params) {

    /**
     * Created from applicationContext on first access and then reused on later calls.
     */
    private val notificationManager by lazy { NotificationManagerCompat.from(applicationContext) }

    /**
     * Follows the same pattern as the alarm worker: the block receives this worker, and its return
     * value becomes the work result.
     */
    override suspend fun doWork() = withContext(Dispatchers.Default, DeviceBootWorkBlock(this))

    /**
     * Notification id 11 keeps this foreground notification apart from the alarm worker's id 10.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo =
        notificationGenerator.createForegroundInfo(id = 11)
}
