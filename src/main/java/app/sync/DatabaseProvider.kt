package app.sync

import app.dao.UsageRepository
import app.data4.DeviceCommand
import app.data4.RestoreReports
import app.data4.RestoreUnlocksCounts
import app.data4.UnlocksCount
import app.model.DeviceRegistration
import app.network.calls.QualityTimeApiClient
import app.network.calls.UpdateSettingsSuspend
import app.monitor.AppUsageMonitor
import com.squareup.moshi.Moshi
import javax.inject.Provider

/**
 * The app's side of the sync with its server: the client, the database and the app's services.
 * Its jobs are the routines, jobs and actions of this package.
 */
class DatabaseProvider(
    val qualityTimeApiClient: QualityTimeApiClient,
    val appUsageMonitor: AppUsageMonitor,
    val database: UsageRepository,
    val moshiProvider: Provider<Moshi>
) {
    // the actions reach the client under these names too
    val client get() = qualityTimeApiClient
    val apiClient get() = qualityTimeApiClient

    // A signed-in reply that came with extras tells the app that its settings or commands changed
    // on the server: the IFTTT trigger sync takes them in. The data of the reply is handed on.
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> handleResult(result: Result<Pair<T, Boolean>>, key: String): Result<T> =
        IftttTriggerSyncRoutine(result as Result<Pair<Any?, Boolean>>, this, key).invokeSuspend() as Result<T>

    suspend fun <T> mapReports(result: Result<Pair<T, Boolean>>, key: String): Result<T> = handleResult(result, key)

    suspend fun callViaClient(key: String, deviceUid: String) = qualityTimeApiClient.UpdateSettingsSuspend(key, deviceUid)

    suspend fun fetchCommands(key: String): Result<List<DeviceCommand>> = loadCommandsAction(key)

    // Confirms the commands to the server, which then stops sending them.
    suspend fun removeCommands(key: String, ids: List<Long>) =
        ids.map { qualityTimeApiClient.acknowledgeCommand(it.toInt(), key) }

    // one page of the backed-up usage reports
    @Suppress("UNCHECKED_CAST")
    suspend fun queryTimed(key: String, pageId: Long, start: Long, end: Long) =
        RestoreReportsRoutine(this, key, pageId, start, end).invokeSuspend() as Result<RestoreReports>

    // one page of the backed-up unlock counts
    suspend fun queryRange(key: String, pageId: Long, start: Long, end: Long) =
        handleResult(qualityTimeApiClient.recordAppUsage(key, pageId, start, end), key).mapCatching { page ->
            RestoreUnlocksCounts(page.hasNextPage, page.nextPageId, page.data.map { UnlocksCount(it.gmtDate, it.sent, it.unlocksCount) })
        }

    // backs up unlock counts
    @Suppress("UNCHECKED_CAST")
    suspend fun queryWithList(key: String, unlockCounts: ArrayList<*>) =
        UnlocksCountSyncJob(this, key, unlockCounts as ArrayList<UnlocksCount>)()

    suspend fun syncPreferences(registration: DeviceRegistration) =
        DeviceRegistrationRoutine(this, registration).invokeSuspend()
}
