package app.ixnovio

import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import com.fenvarex.appdetox.qualitytime.worker.LoadInitialDataWorker

/** The first load once usage access is granted (enqueued as unique work "LoadInitialDataWorker"). */
object LoadInitialDataWork {
    /** Expedited where the quota allows, as the worker's foreground notice is for expedited runs. */
    fun request(): OneTimeWorkRequest = OneTimeWorkRequestBuilder<LoadInitialDataWorker>()
        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        .build()
}

/** NotificationPermissionRequester's name for the same request. */
fun buildLoadInitialDataRequest() = LoadInitialDataWork.request()
