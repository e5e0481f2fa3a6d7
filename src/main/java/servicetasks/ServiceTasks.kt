package servicetasks

import app.data5.observeUnreadCount
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.device.IsHomePackage
import app.lock.model.AlertScope
import app.model.ImmediateLock
import app.model.LockWithProfile
import app.model.ScheduledLock
import app.model.Settings2
import app.model.TimestampHolder
import app.monitor.AppUsageMonitor
import app.navigation.DeepLinkBuilder
import app.service.tasks.ForegroundFlowCollector
import app.service.tasks.LatestAppInfoCollector
import app.service.tasks.LatestAppInfoRefresher
import app.service.tasks.IftttTriggerObserver
import app.service.tasks.LockScreenModeGetter
import app.service.tasks.ScheduleCollector
import app.service.tasks.ScreenOnCollector
import app.service.tasks.ServiceStopCheck
import app.service.tasks.UsageSummaryUpdater
import app.service.tasks.UnlockFlowCollector
import app.scheduler.BLOCK_ACTIVITY
import app.scheduler.LOCK_SCREEN_ACTIVITY
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// QTService's observers. Each is launched once in onCreate on the service's lifecycle scope (they
// end with the service) and reads the data sources the DI injected into the service. The flows
// they share are the service's lazies (ServiceLazyValue). Where the first commit holds the same
// observer (app/service/tasks), the task here only runs it.

/** How often the foreground app and the running totals are looked at. */
private const val TICK_MILLIS = 1000L

private val QTService.settings get() = settingsState.value as Flow<Settings2>

val QTService.monitor get() = componentHolder.holder.source as AppUsageMonitor

/** Builds the service's shared flows, by the kind each of its lazies names. */
class ServiceLazyValue(private val service: QTService, private val kind: Int) : () -> Any {
    override fun invoke(): Any = with(service) {
        val scope = lifecycleScope
        when (kind) {
            // The app in the foreground, its package name (ObserveForegroundAppTask fills it).
            1 -> MutableStateFlow<String?>(null)
            // Lock-screen mode on or off.
            2 -> settings.map(LockScreenModeGetter(2, null) as suspend (Settings2) -> Boolean).distinctUntilChanged()
            // The scheduled breaks.
            3 -> usageQuery.observeLocks().map { locks -> locks.filterIsInstance<ScheduledLock>() }
            // App usage alerts, for the app in the foreground.
            4 -> limitChecker.observeAlerts(AlertScope.APP).stateIn(scope, SharingStarted.Eagerly, emptyList())
            // The running break with its profile; null while none runs.
            15, 5 -> settings.map { it.lock.id }.distinctUntilChanged().flatMapLatest { id ->
                if (id == -1L) flowOf(null) else blockingQuery.getLockWithProfileByLockId(id)
            }.shareIn(scope, SharingStarted.WhileSubscribed(), 1)
            // The screen's unlock count alert and the screen-time alert.
            6 -> limitChecker.observeAlertForType(AlertScope.SCR_UNLOCKS)
            7 -> limitChecker.observeAlertForType(AlertScope.DEVICE)
            // The daily recap on or off.
            8 -> settings.map { it.dailyRecapEnabled }.distinctUntilChanged()
            // The settings, shared by the observers.
            9 -> getSettings.getDataStoreFlow().shareIn(scope, SharingStarted.WhileSubscribed(), 1)
            // Usage access granted or not, looked at once a minute.
            10 -> callbackFlow {
                while (isActive) {
                    send(stateReader.readStatus() as Boolean)
                    delay(60 * TICK_MILLIS)
                }
            }.distinctUntilChanged()
            // Screen events: SCREEN_ON, SCREEN_OFF, USER_PRESENT (the device unlocked).
            11 -> callbackFlow {
                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        trySend(intent.action)
                    }
                }
                val filter = IntentFilter().apply {
                    addAction(Intent.ACTION_SCREEN_ON)
                    addAction(Intent.ACTION_SCREEN_OFF)
                    addAction(Intent.ACTION_USER_PRESENT)
                }
                applicationContext.registerReceiver(receiver, filter)
                awaitClose { applicationContext.unregisterReceiver(receiver) }
            }.shareIn(scope, SharingStarted.WhileSubscribed())
            // The muted notifications not read yet.
            12 -> scheduleDao.observeUnreadCount()
            // The current day, again on each date or clock change.
            0 -> stateHolderOfDay()
            else -> error("QTService has no flow of kind $kind")
        }
    }

    private fun QTService.stateHolderOfDay(): Flow<Any?> = monitor.installedAppsManager.get().usageFlow
}

/** Keeps the foreground app current: the last app moved to the foreground, while the screen is on. */
class ObserveForegroundAppTask(private val service: QTService, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val foreground = service.foregroundAppFlow
        val usageStats = service.monitor.usageStatsManager.get()
        val power = ContextCompat.getSystemService(service, PowerManager::class.java)
        var since = System.currentTimeMillis() - 60 * TICK_MILLIS
        while (scope.isActive) {
            if (power?.isInteractive != false) {
                val now = System.currentTimeMillis()
                lastForegroundPackage(usageStats, since, now)?.let { foreground.value = it }
                since = now - TICK_MILLIS
            }
            delay(TICK_MILLIS)
        }
    }

    private fun lastForegroundPackage(usageStats: UsageStatsManager, from: Long, to: Long): String? {
        val events = usageStats.queryEvents(from, to) ?: return null
        val event = UsageEvents.Event()
        var last: String? = null
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) last = event.packageName
        }
        return last
    }
}

/**
 * While a break runs, opens the block screen over any app its profile doesn't permit (the app
 * itself and the home screen are always let through).
 */
class ObserveBlockedAppsTask(private val service: QTService, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activeBreak = service.blockedAppsState.value as Flow<LockWithProfile?>
        // Calls ringing during a break whose profile blocks calls are ended and recorded (the service's call collector).
        scope.launch { UnlockFlowCollector(service)(this) }
        combine(activeBreak, service.foregroundAppFlow) { lock, app -> lock to app }.collect { (lock, app) ->
            if (lock == null || app == null || !isBlocked(lock, app)) return@collect
            if (service.componentHolder.readStatus() as Boolean) {
                val lockId = lock.typedLock.lock.id ?: return@collect
                val intent = Intent(Intent.ACTION_VIEW, DeepLinkBuilder(7).blockScreen(service, lockId)).setClassName(service, BLOCK_ACTIVITY)
                    .putExtra("lockId", lockId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                service.startActivity(intent)
            }
        }
    }

    private suspend fun isBlocked(lock: LockWithProfile, app: String): Boolean {
        if (app == service.packageName) return false
        if (lock.lockProfilesV2?.permittedApps?.contains(app) == true) return false
        return !IsHomePackage(service.monitor, app)()
    }
}

/** Counts the time spent in breaks, and ends a timed break once its time is up (a scheduled break is ended by its end alarm). */
class ObserveBreaksTask(private val service: QTService, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Today's break time grows each second a break runs (the service's break-time collector).
        scope.launch { ScheduleCollector(service).invoke() }
        while (scope.isActive) {
            val lock = service.settings.first().lock
            // A timed break's length is its ImmediateLock's value, counted from the status' startAt.
            val timed = (service.blockedAppsState.value as Flow<LockWithProfile?>).first()?.typedLock as? ImmediateLock
            if (lock.id != -1L && timed != null && timed.lock.id == lock.id && lock.startAt + timed.value <= System.currentTimeMillis()) {
                service.blockingStateStore.save(TimestampHolder(-1, -1, -1, 0, 0))
            }
            delay(TICK_MILLIS)
        }
    }
}

/** Keeps the start and reminder alarms of the scheduled breaks set as the schedules change. */
class ObserveSchedulesTask(private val service: QTService, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (service.scheduleState.value as Flow<List<ScheduledLock>>).collect { locks ->
            val (enabled, disabled) = locks.partition { it.lock.enabled == true }
            service.alarmScheduler.cancelAlarms(*disabled.toTypedArray())
            service.alarmScheduler.scheduleLockAlarms(*enabled.toTypedArray())
        }
    }
}

/** Sets or cancels the daily recap's alarm as the setting changes. */
class ObserveAlarmsTask(private val service: QTService, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (service.alarmState.value as Flow<Boolean>).collect { enabled ->
            service.alarmScheduler.scheduleDailyRecap(enabled, false)
        }
    }
}

/** Stops the service when tracking is switched off. */
class ObserveSettingsTask(private val service: QTService, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.settings.map { it.trackingAllowed }.distinctUntilChanged().collect { allowed ->
            if (!allowed) stop(service)
        }
    }
}

/** Stops the service when usage access is taken away: nothing can be tracked without it. */
class ObservePermissionsTask(private val service: QTService, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (service.permissionState.value as Flow<Boolean>).collect { granted ->
            if (!granted) stop(service)
        }
    }
}

private fun stop(service: QTService) = synchronized(service) {
    // the latest start, as the STOP path's stopSelf(startId): a start that comes after (Turn on's) keeps the service
    val startId = service.lastStartId
    ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
    service.setForegroundState(false)
    service.stopSelf(startId)
}

/** In lock-screen mode, shows the lock screen each time the screen turns on. */
class ObserveLockScreenTask(private val service: QTService, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        combine(service.lockScreenState.value as Flow<Boolean>, service.screenState.value as Flow<String?>) { on, event -> on to event }
            .collect { (on, event) ->
                if (on && event == Intent.ACTION_SCREEN_ON) {
                    service.startActivity(
                        // as the settings' switch starts it: a lock page already on top takes the intent, none stacks on it
                        Intent().setClassName(service, LOCK_SCREEN_ACTIVITY)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    )
                }
            }
    }
}

/** Counts each unlock of the device into today's unlock count (the service's collector of unlocks). */
class ObserveScreenStateTask(private val service: QTService, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ScreenOnCollector(service)(scope)
}

/** Records the app usage: a report for each stay of an app in the foreground (the service's collector of reports). */
class ObserveUsageTask(private val service: QTService, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ForegroundFlowCollector(service)(scope)
}

/** Shows the usage alert of the app in the foreground once its use of the day passes the alert's limit. */
class ObserveUsageAlertsTask(private val service: QTService, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LatestAppInfoCollector(service)(scope)
}

/** Shows the screen-time alert once the day's screen time passes its limit. */
class ObserveLimitsTask(private val service: QTService, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LatestAppInfoRefresher(service)(scope)
}

/** Shows the unlocks alert when today's unlock count goes past it, and fires the user's IFTTT unlocks trigger. */
class ObserveGoalsTask(private val service: QTService, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = IftttTriggerObserver(service)(scope)
}

/** Counts the notifications muted during the running break into it. */
class ObserveNotificationsTask(private val service: QTService, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (service.notificationState.value as Flow<Long>).collect { unread ->
            val lock = service.settings.first().lock
            if (lock.id != -1L) service.blockingStateStore.save(lock.copy(blockedNotifications = unread))
        }
    }
}

/** On each new day, refreshes the tracking notification's totals. */
class ObserveDayChangeTask(private val service: QTService, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (service.usageAlertModule.value as Flow<Any?>).collect { UsageSummaryUpdater(service)(scope) }
    }
}

/** Keeps the tracking notification's totals (today's unlocks and screen time) current. */
class ForegroundUpdateTask(private val service: QTService, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            UsageSummaryUpdater(service)(scope)
            delay(60 * TICK_MILLIS)
        }
    }
}

/** When the app's task is swiped away, puts the service back in the foreground while tracking is on. */
class TaskRemovedTask(private val service: QTService, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ServiceStopCheck(service)(scope)
}
