package app.service.tasks

import app.dao.UsageRepository
import app.data.entity.BreakTimeEntity
import app.data.entity.LHUsageReportEntity
import app.data.entity.MutedNotificationsEntity
import app.data4.User
import app.data5.BreakRepository
import app.data5.DataStoreMapper
import app.data5.ScreenUnlockDao
import app.data5.DataStoreService
import app.database.adapters.boolOrNull
import app.database.adapters.first
import app.database.adapters.longOrNull
import app.database.adapters.read
import app.database.adapters.write
import android.telephony.TelephonyManager
import app.device.IsHomePackage
import app.device.PhoneStateObserver
import app.core.AppComponent2
import app.data.entity.QTUsageAlertCounterEntity
import app.data4.AppInfo
import app.lock.model.PauseState
import app.model.BreakTime
import app.model.UsageAlertCounter
import app.model.UsageAlert
import app.util.AppHelpers
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import com.fenvarex.appdetox.qualitytime.core.database.model.IftttTriggerEntity
import java.time.ZonedDateTime
import app.model.LockWithProfile
import app.model.Settings2
import app.model.TimestampHolder
import app.model.UnlocksCountRecord
import app.model.UsageReport
import app.monitor.AppUsageMonitor
import com.fenvarex.appdetox.qualitytime.core.model.AppInfoEntity
import com.fenvarex.appdetox.qualitytime.core.model.AppInfoEntityJsonAdapter
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import com.squareup.moshi.Moshi
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import servicetasks.monitor

// The use cases QTService's collectors (this package) call on the service, over the data sources the DI
// hands the service: `service.useCase.repository` is the repository, its `dataSource` the source it reads
// (the app's database, the settings store, or the device's managers for the screen and calls).

class ServiceUseCase<R>(val repository: R)

class ServiceRepository<S>(val dataSource: S)

/** The app's database source (QualityTimeDatabase's DAOs). */
private val QTService.local get() = ServiceUseCase(ServiceRepository(usageRepository.holder.source))

/** The settings source (settings.pb and the app's Moshi). */
private val QTService.settingsSource get() = ServiceUseCase(ServiceRepository(blockingStateStore.owner.payload as UsageRepository))

/** The device's managers (screen, telephony). */
private val QTService.device get() = ServiceUseCase(ServiceRepository(componentHolder.holder.source as AppUsageMonitor))

val QTService.setLatestAppInfo get() = settingsSource
val QTService.insertBreakTime get() = local
val QTService.getOneBreakTimeByDate get() = local
val QTService.deleteLHUsageReportByTime get() = local
val QTService.findDuplicatedRow get() = local
val QTService.getLatestUsage get() = local
val QTService.getUnlocksCountByDate get() = local
val QTService.insertMutedNotifications get() = local
val QTService.isScreenOn get() = device
val QTService.endCall get() = device

suspend fun ServiceRepository<UsageRepository>.getOneBreakTimeByDate(date: String): BreakTime? =
    dataSource.getBreakTimeByDate(date)?.let { BreakTime(it.id, it.date, it.value) }

/** The stored report of [packageName] that started at [startTime], or null. */
suspend fun ServiceRepository<UsageRepository>.findDuplicatedRow(packageName: String, startTime: Long): LHUsageReportEntity? =
    try {
        dataSource.findReportByPackageAndStart(packageName, startTime)
    } catch (e: CancellationException) {
        throw e
    } catch (e: IllegalStateException) {
        null // no such row (the DAO's single-row query throws on an empty result)
    }

/** The report that ended last, or null with none stored. */
suspend fun ServiceRepository<UsageRepository>.getLatestUsage(): UsageReport? =
    dataSource.getLatestReport()?.let { UsageReport(it.uid, it.packageName, it.appName, it.startTime, it.endTime, it.sent) }

/** The unlock count row of the day starting at [date], or null before the day's first unlock. */
suspend fun ServiceRepository<UsageRepository>.getUnlocksCountByDate(date: Long): UnlocksCountRecord? =
    dataSource.qualityTimeDatabase.get().read("SELECT * FROM screen_unlock_count WHERE date = ?", date) { c ->
        c.first { UnlocksCountRecord(it.longOrNull("date"), it.longOrNull("unlock_count"), it.boolOrNull("is_sent"), it.boolOrNull("need_remind")) }
    }

suspend fun QTService.getUnlocksCountByDate(date: Long) = getUnlocksCountByDate.repository.getUnlocksCountByDate(date)

suspend fun UsageRepository.insertBreakTime(entity: BreakTimeEntity) = qualityTimeDatabase.get().breakTimeDao().insert(entity)

suspend fun UsageRepository.insertMutedNotification(entity: MutedNotificationsEntity) = insertUsageReports(arrayOf(entity))

/** Deletes the usage reports that ended at or before [time]. */
suspend fun UsageRepository.deleteLHUsageReportByTime(time: Long) = qualityTimeDatabase.get().let { db ->
    db.write { db.openHelper.writableDatabase.execSQL("DELETE FROM app_usage_report_v3 WHERE end_time <= ?", arrayOf<Any>(time)) }
}

/** Keeps the app last seen in the foreground (JSON in the settings; null clears it). */
suspend fun UsageRepository.setLatestAppInfo(entity: AppInfoEntity?) {
    val json = entity?.let { AppInfoEntityJsonAdapter(qualityTimeDatabase.get() as Moshi).toJson(it) } ?: ""
    rankCriteriaDatabase.get().updateData { it.toBuilder().apply { setLatestAppInfo(json) }.build() }
}

operator fun DataStoreService.invoke(): Flow<Settings2> = getDataStoreFlow()

/** The signed-in user (Context.getUser, a member, takes the use case's first name). */
fun QTService.getSignedInUser(): Flow<User?> = DataStoreMapper(blockingStateStore.owner).getMappedData()

suspend fun QTService.setLock(lock: TimestampHolder) = blockingStateStore.save(lock)

fun QTService.startUsageAlert(usageAlertId: Long) = showUsageAlert(usageAlertId)

suspend fun QTService.insertLHUsageReport(reports: Array<UsageReport>) = appUsageTracker.insert(*reports)

suspend fun QTService.insertUnlocksCount(records: Array<UnlocksCountRecord>) = usageRepository.writeEntries(*records)

suspend fun QTService.updateUnlocksCount(record: UnlocksCountRecord) = usageRepository.writeEntries(record)

/** Ends the ringing call, trying again until it has ended. */
suspend fun QTService.awaitCallHandled() = coroutineScope { EndCallRetryTask(this@awaitCallHandled)(this) }

/** A report of each stay of an app in the foreground, sent as the next app comes to the foreground. */
val QTService.foregroundFlow: Lazy<Flow<UsageReport>>
    get() = lazyOf(flow {
        var current: String? = null
        var since = 0L
        foregroundAppFlow.collect { app ->
            val now = System.currentTimeMillis()
            val previous = current
            if (previous != null && previous != app) {
                val label = runCatching {
                    packageManager.getApplicationLabel(packageManager.getApplicationInfo(previous, 0)).toString()
                }.getOrNull()
                emit(UsageReport(previous, label, since, now))
            }
            if (previous != app) since = now
            current = app
        }
    })

/**
 * While the running break's profile blocks calls (and the phone's state may be read): whether a call rings, with the calling number, at each
 * change of the call state.
 */
val QTService.unlockFlow: Lazy<Flow<Pair<Boolean?, String?>>>
    get() = lazyOf(
        (blockedAppsState.value as Flow<LockWithProfile?>).map(PhoneStatePermissionCheck(this, null) as suspend (LockWithProfile?) -> Boolean)
            .distinctUntilChanged()
            .flatMapLatest { blocksCalls ->
                if (!blocksCalls) emptyFlow() else callbackFlow<Any?> { PhoneStateObserver(device.repository.dataSource).run { observe() } }
                    .map { (it as Pair<*, *>).let { (state, number) -> (state == TelephonyManager.EXTRA_STATE_RINGING) to number as String? } }
            }
    )

/** Today's unlock count, again at each unlock and each new day. */
val QTService.unlocksCountState: Flow<Long>
    get() = (usageAlertModule.value as Flow<Any?>).flatMapLatest { now ->
        val day = AppHelpers.startOfDayMillis(now as ZonedDateTime)
        eventReader.getUnlockCountBetween(day, day)
    }

/** The unlocks alert, once the user has set one. */
val QTService.unlocksAlert: Flow<UsageAlert> get() = (goalState.value as Flow<UsageAlert?>).filterNotNull()

suspend fun QTService.getAllIftttTrigger(): List<IftttTriggerEntity> = usageRepository.holder.source.getIftttTriggers()

/** Tells the server that an IFTTT trigger fired (the server runs the user's applets). */
suspend fun QTService.notifyIftttTriggerFired(
    accessToken: String, type: String, gmtTimestamp: Long, timeZone: String, threshold: Int, optAppName: String, optPackageName: String,
) = appComponent.provider21.get()
    .reportUsageSession(accessToken, type, gmtTimestamp, timeZone, threshold, optAppName, optPackageName)

private val QTService.appComponent get() = (application as QualityTimeApplication).generatedComponent() as AppComponent2

/** The settings as the service's collectors read them. */
val QTService.settings get() = getSettings

fun DataStoreService.observe(): Flow<Settings2> = getDataStoreFlow()

/** Starts, promotes and stops the service by its intents (ForegroundServiceController). */
val QTService.serviceManager get() = appComponent.composeMarkerProvider.get()

val QTService.getTotalAppUsage get() = ServiceUseCase(usageReader)

val QTService.getTotalUnlockCount get() = ServiceUseCase(eventReader)

/** Milliseconds of use between the two times. */
fun ServiceUseCase<BreakRepository>.totalUsageBetween(startTimestamp: Long, endTimestamp: Long): Flow<Long> =
    flow { emit(repository.getTotalUsage(startTimestamp, endTimestamp)) }

/** The unlocks counted between the two days. */
fun ServiceUseCase<ScreenUnlockDao>.getUnlockCountBetween(startTimestamp: Long, endTimestamp: Long): Flow<Long> =
    repository.getUnlockCountBetween(startTimestamp, endTimestamp)

/** The app in the foreground, again each second (its timestamp: since when it is there); null with none known or at the home screen. */
fun QTService.getLatestAppInfo(): Flow<AppInfo?> = foregroundAppFlow.flatMapLatest { packageName ->
    if (packageName == null || IsHomePackage(monitor, packageName)()) {
        flowOf(null)
    } else {
        val since = System.currentTimeMillis()
        flow {
            while (true) {
                emit(AppInfo(PauseState.Resumed, packageName, since, null))
                delay(1000L)
            }
        }
    }
}

/** The app usage alerts and the screen-time alert. */
fun QTService.usageAlertState(): Flow<Pair<List<UsageAlert>, UsageAlert?>> =
    combine(usageAlertFlow, limitState.value as Flow<UsageAlert?>) { apps, device -> apps to device }

/** Milliseconds of [packageName]'s use (all apps' with null) in the reports between the two times. */
private suspend fun QTService.usageBetween(from: Long, to: Long, packageName: String?): Long =
    usageRepository.holder.source.qualityTimeDatabase.get().read(
        "SELECT IFNULL(SUM(MIN(end_time, ?) - MAX(start_time, ?)), 0) FROM app_usage_report_v3 " +
            "WHERE end_time > ? AND start_time < ? AND (? IS NULL OR package_id = ?)",
        to, from, from, to, packageName, packageName,
    ) { if (it.moveToFirst()) it.getLong(0) else 0L }

/** The app's recorded use of the day since the alert was last changed. */
fun QTService.getAppUsageForAlert(modifiedAt: Long, startOfDay: Long, endOfDay: Long, packageName: String): Flow<Long> =
    flow { emit(usageBetween(maxOf(modifiedAt, startOfDay), endOfDay, packageName)) }

/** The device's recorded use of the day since the alert was last changed. */
fun QTService.getDeviceUsageForAlert(modifiedAt: Long, startOfDay: Long, endOfDay: Long): Flow<Long> =
    flow { emit(usageBetween(maxOf(modifiedAt, startOfDay), endOfDay, null)) }

private val QTService.counters get() = usageRepository.holder.source.qualityTimeDatabase.get().rankDao()

/** The day's usage alert counter of [pkgName] (date as yyyy-MM-dd), or null before the day's first check. */
suspend fun QTService.getUsageAlertCounterByPackageName(pkgName: String, date: String): UsageAlertCounter? =
    counters.getUsageCounterByPkgName(pkgName, date)?.let {
        UsageAlertCounter(it.id, it.pkgName, it.currentDate, it.elapsedTime, it.elapsedIftttTime, it.lastCheckedGmt, it.needRemind)
    }

/** Stores a new counter and gives its id. */
suspend fun QTService.insertUsageAlertCounter(counter: UsageAlertCounter): Long = with(counter) {
    counters.upsert(QTUsageAlertCounterEntity(id, pkgName, currentDate, elapsedTime, elapsedIftttTime, lastCheckedGmt, needRemind))
    counters.getUsageCounterByPkgName(pkgName ?: "", currentDate)?.id ?: 0L
}

/** The running break with its profile; null while none runs. */
val QTService.alarmFlow: Lazy<Flow<LockWithProfile?>> get() = lazyOf(blockedAppsState.value as Flow<LockWithProfile?>)
