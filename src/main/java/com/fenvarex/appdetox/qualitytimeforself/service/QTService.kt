/*
 * Runs a long-lived Android service that gets its dependencies from Hilt in onCreate and then
 * starts sixteen coroutines on lifecycleScope: fifteen task objects and the backup scheduler.
 * Every task object gets this instance, so it can use the injected fields, the lazily built values
 * and the foreground flag. Start intents choose between foreground promotion, a plain start and a
 * stop. The foreground flag is an atomic boolean that promoteToForeground and onDestroy change
 * while holding the service's monitor. The service can also open a usage-alert screen through a
 * deep link, and it hands task removal to a coroutine in the injected scope.
 */
package com.fenvarex.appdetox.qualitytimeforself.service

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavType
import androidx.work.WorkManager
import app.core.CoroutineErrorHandler
import app.model.UsageAlert
import app.service.tasks.BackupScheduler
import app.scheduler.USAGE_ALERT_ACTIVITY
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import domain.AlarmScheduler
import domain.AppUsageTracker
import domain.BlockingStateStore
import app.data5.DataStoreService
import domain.EventReader
import domain.GetSettings
import domain.HistoryReader
import domain.LimitChecker
import domain.PeriodReader
import domain.PreferenceUpdater
import domain.Preferences
import domain.ProfileProvider
import app.data5.ScheduleDao
import domain.SessionTracker
import domain.SettingsStore
import domain.StateHolder
import domain.StateQuery
import domain.StateReader
import domain.UsageObserver
import domain.UsageQuery
import domain.UsageReader
import domain.UsageRepository
import domain.UsageTotals
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import notification.NotificationChannelManager
import notification.QtNotificationManager
import servicetasks.ForegroundUpdateTask
import servicetasks.ObserveAlarmsTask
import servicetasks.ObserveBlockedAppsTask
import servicetasks.ObserveBreaksTask
import servicetasks.ObserveDayChangeTask
import servicetasks.ObserveForegroundAppTask
import servicetasks.ObserveGoalsTask
import servicetasks.ObserveLimitsTask
import servicetasks.ObserveLockScreenTask
import servicetasks.ObserveNotificationsTask
import servicetasks.ObservePermissionsTask
import servicetasks.ObserveSchedulesTask
import servicetasks.ObserveScreenStateTask
import servicetasks.ObserveSettingsTask
import servicetasks.ObserveUsageAlertsTask
import servicetasks.ObserveUsageTask
import servicetasks.ServiceLazyValue
import servicetasks.TaskRemovedTask

@AndroidEntryPoint
class QTService : LifecycleService() {

    @Inject lateinit var sessionTracker: SessionTracker

    @Inject lateinit var usageQuery: UsageQuery

    @Inject lateinit var preferenceUpdater: PreferenceUpdater

    @Inject lateinit var settingsStore: SettingsStore

    @Inject lateinit var alertSettingsStore: SettingsStore

    @Inject lateinit var usageReader: UsageReader

    @Inject lateinit var profileProvider: ProfileProvider

    @Inject lateinit var getSettings: GetSettings

    @Inject lateinit var limitChecker: LimitChecker

    @Inject lateinit var periodReader: PeriodReader

    @Inject lateinit var lockSettingsStore: SettingsStore

    @Inject lateinit var preferences: Preferences

    @Inject lateinit var blockSettingsStore: SettingsStore

    @Inject lateinit var goalSettingsStore: SettingsStore

    @Inject lateinit var usageObserver: UsageObserver

    @Inject lateinit var dailyTotals: UsageTotals

    @Inject lateinit var weeklyTotals: UsageTotals

    @Inject lateinit var appObserver: UsageObserver

    @Inject lateinit var eventReader: EventReader

    @Inject lateinit var historyReader: HistoryReader

    @Inject lateinit var breakSettingsStore: SettingsStore

    @Inject lateinit var componentHolder: StateHolder

    @Inject lateinit var scheduleDao: ScheduleDao

    @Inject lateinit var workManager: WorkManager

    @Inject lateinit var component: UsageQuery

    @Inject lateinit var dataStoreService: DataStoreService

    @Inject lateinit var alarmRepository: UsageQuery

    @Inject lateinit var breakRepository: UsageQuery

    @Inject lateinit var qtNotificationManager: QtNotificationManager

    @Inject lateinit var scheduleSettingsStore: SettingsStore

    @Inject lateinit var alarmSettings: UsageQuery

    @Inject lateinit var usageRepository: UsageRepository

    @Inject lateinit var appUsageTracker: AppUsageTracker

    @Inject lateinit var goalRepository: UsageQuery

    @Inject lateinit var limitQuery: UsageQuery

    @Inject lateinit var blockingStateHolder: StateHolder

    @Inject lateinit var lockStateHolder: StateHolder

    @Inject lateinit var notificationChannelManager: NotificationChannelManager

    @Inject lateinit var blockingQuery: StateQuery

    @Inject lateinit var lockQuery: StateQuery

    @Inject lateinit var alertStateHolder: StateHolder

    @Inject lateinit var breakStateHolder: StateHolder

    @Inject lateinit var stateReader: StateReader

    @Inject lateinit var alarmScheduler: AlarmScheduler

    @Inject lateinit var blockingStateStore: BlockingStateStore

    @Inject lateinit var coroutineScope: CoroutineScope

    /**
     * Atomic so that coroutines on IO threads can read the flag without locking. The STOP branch
     * of onStartCommand writes it without the monitor that promoteToForeground and onDestroy hold.
     */
    private val foregroundState = atomic(false)

    val isForeground: Boolean get() = foregroundState.value

    /** The latest start's id (-1 until the first: stopSelf(-1) is stopSelf()); the tasks' stop names it. */
    @Volatile var lastStartId = -1

    /**
     * This is a CoroutineContext, not a scope: every launch below adds it to lifecycleScope. Work
     * then runs on the IO dispatcher, and uncaught failures go to the CoroutineErrorHandler
     * element instead of the default handler.
     */
    val serviceScope =
        Dispatchers.IO +
            CoroutineErrorHandler(CoroutineExceptionHandler.Key, 12)

    val ioScope = Mutex()

    /**
     * Each lazy value is built on first read by a ServiceLazyValue that gets this service and its
     * own index. The indices 0 to 15 are each used once in these sixteen fields.
     */
    val usageAlertModule = lazy(ServiceLazyValue(this, 0))

    val usageAlertFlowHolder = lazy(ServiceLazyValue(this, 13))

    val usageAlertDao = lazy(ServiceLazyValue(this, 14))

    val blockedAppsState = lazy(ServiceLazyValue(this, 15))

    val foregroundAppLazy = lazy(ServiceLazyValue(this, 1))

    val lockScreenState = lazy(ServiceLazyValue(this, 2))

    val scheduleState = lazy(ServiceLazyValue(this, 3))

    val usageAlertFlowLazy = lazy(ServiceLazyValue(this, 4))

    val breakState = lazy(ServiceLazyValue(this, 5))

    val goalState = lazy(ServiceLazyValue(this, 6))

    val limitState = lazy(ServiceLazyValue(this, 7))

    val alarmState = lazy(ServiceLazyValue(this, 8))

    val settingsState = lazy(ServiceLazyValue(this, 9))

    val permissionState = lazy(ServiceLazyValue(this, 10))

    val screenState = lazy(ServiceLazyValue(this, 11))

    val notificationState = lazy(ServiceLazyValue(this, 12))

    val activityClassNames: List<String> =
        listOf(
            "com.fenvarex.appdetox.qualitytime.BlockActivity",
            "com.fenvarex.appdetox.qualitytime.UsageAlertActivity",
            "com.fenvarex.appdetox.qualitytime.LockScreenActivity",
        )

    /**
     * The cast checks only the MutableStateFlow class, since the String? type argument is erased.
     * If the lazy value is of another class, this throws ClassCastException on each read.
     */
    val foregroundAppFlow: MutableStateFlow<String?>
        get() = foregroundAppLazy.value as MutableStateFlow<String?>

    val usageAlertFlow: StateFlow<List<UsageAlert>>
        get() = usageAlertFlowLazy.value as StateFlow<List<UsageAlert>>

    fun showUsageAlert(usageAlertId: Long) {
        listOf("usageAlertId" to NavType.LongType)
        val context = applicationContext
        // Deep link into the app's usage alert screen for the given alert id
        val builder =
            Uri.Builder()
                .scheme(context.getString(2131952273))
                .authority(context.packageName)
        val route =
            Uri.Builder()
                .scheme("remove-me")
                .authority("UsageAlertScreen")
                .appendEncodedPath(usageAlertId.toString())
                .build()
                .toString()
        val uri = builder.appendEncodedPath(route.replace("remove-me://", "")).build()
        // setClassName sends the intent to USAGE_ALERT_ACTIVITY directly instead of resolving it
        // through intent filters.
        val intent = Intent(Intent.ACTION_VIEW, uri).setClassName(applicationContext, USAGE_ALERT_ACTIVITY)
        // FLAG_ACTIVITY_NEW_TASK is required because a Service context has no activity task of its
        // own. CLEAR_TASK replaces whatever the target task already held.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Without overlay permission the method quietly does nothing. With permission, any failure
        // to start the activity is swallowed, except CancellationException, which is rethrown so
        // that coroutine cancellation still propagates to a caller.
        if (Settings.canDrawOverlays(applicationContext)) {
            val error =
                runCatching {
                    applicationContext.startActivity(intent)
                }.exceptionOrNull()
            if (error != null && error is CancellationException) {
                throw error
            }
        }
    }

    /**
     * The monitor is shared with onDestroy, so the flag cannot be cleared halfway through a
     * promotion. The update task is launched only after startForeground returned and the flag was
     * set.
     */
    fun promoteToForeground() {
        synchronized(this) {
            try {
                qtNotificationManager.startForeground(this)
                setForegroundState(true)
                lifecycleScope.launch(serviceScope, block = ForegroundUpdateTask(this, null))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                setForegroundState(false)
                qtNotificationManager.notificationManager.cancel(null, 3)
            }
        }
    }

    fun setForegroundState(value: Boolean) {
        foregroundState.value = value
    }

    /**
     * Injection must come before super.onCreate and before any launch, because every task reads
     * the lateinit fields through this instance. lifecycleScope cancels all of these coroutines
     * when the lifecycle reaches ON_DESTROY.
     */
    override fun onCreate() {
        // Hilt's part: the service's fields from its component (ServiceComponent.injectQTService).
        (ServiceComponentManager(this).generatedComponent() as QTServiceInjector).injectQTService(this)
        // The launches only start separate coroutines; their order here does not fix the order in
        // which they run or finish.
        super.onCreate()
        lifecycleScope.launch(serviceScope, block = ObserveForegroundAppTask(this, null))
        lifecycleScope.launch(serviceScope, block = ObserveUsageAlertsTask(this, null))
        lifecycleScope.launch(serviceScope, block = ObserveBlockedAppsTask(this, null))
        lifecycleScope.launch(serviceScope, block = ObserveLockScreenTask(this, null))
        lifecycleScope.launch(serviceScope, block = ObserveSchedulesTask(this, null))
        lifecycleScope.launch(serviceScope, block = ObserveBreaksTask(this, null))
        lifecycleScope.launch(serviceScope, block = ObserveGoalsTask(this, null))
        lifecycleScope.launch(serviceScope, block = ObserveLimitsTask(this, null))
        lifecycleScope.launch(serviceScope, block = ObserveAlarmsTask(this, null))
        lifecycleScope.launch(serviceScope, block = ObserveSettingsTask(this, null))
        lifecycleScope.launch(serviceScope, block = ObservePermissionsTask(this, null))
        lifecycleScope.launch(serviceScope, block = ObserveScreenStateTask(this, null))
        lifecycleScope.launch(serviceScope, block = ObserveNotificationsTask(this, null))
        lifecycleScope.launch(serviceScope, block = ObserveUsageTask(this, null))
        lifecycleScope.launch(serviceScope, block = ObserveDayChangeTask(this, null))
        // The periodic backup of the reports, once the service has started.
        lifecycleScope.launch(serviceScope) { BackupScheduler(this@QTService).invoke() }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The id is recorded before the action is handled, so a stop issued later by the tasks
        // refers to this latest start.
        lastStartId = startId
        // An intent that is not null and has no matching action falls through to the default
        // result with no further work.
        when (intent?.action) {
            "com.fenvarex.appdetox.qualitytime.action.PROMOTE_TO_FOREGROUND_QT_SERVICE" -> {
                promoteToForeground()
                return super.onStartCommand(intent, flags, startId)
            }
            "com.fenvarex.appdetox.qualitytime.action.START_QT_SERVICE" -> {
                return super.onStartCommand(intent, flags, startId)
            }
            "com.fenvarex.appdetox.qualitytime.action.STOP_QT_SERVICE" -> {
                // A foreground service removes its notification through stopForeground with
                // STOP_FOREGROUND_REMOVE. Otherwise only notification id 3 is cancelled, for the
                // case where it is shown outside foreground mode.
                if (foregroundState.value) {
                    ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
                    setForegroundState(false)
                } else {
                    qtNotificationManager.notificationManager.cancel(null, 3)
                }
                // stopSelf(startId) stops the service only if no newer start has arrived since
                // this one.
                stopSelf(startId)
                return super.onStartCommand(intent, flags, startId)
            }
        }
        // A null intent means the system restarted the service
        if (intent == null) {
            promoteToForeground()
        }
        // Service's default result is START_STICKY. That is what lets the system restart the
        // service with a null intent, which the branch above then promotes to the foreground.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        // a stop that came before the promotion leaves the flag set: the updates that end after this post nothing
        synchronized(this) { setForegroundState(false) }
        super.onDestroy()
    }

    /**
     * Unlike every other task here, this one runs in the injected coroutineScope, not in
     * lifecycleScope, so the service's ON_DESTROY does not cancel it. A failed launch is swallowed
     * unless it is a CancellationException.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        val error =
            runCatching {
                coroutineScope.launch(serviceScope, block = TaskRemovedTask(this, null))
            }.exceptionOrNull()
        if (error != null && error is CancellationException) {
            throw error
        }
        super.onTaskRemoved(rootIntent)
    }
}
