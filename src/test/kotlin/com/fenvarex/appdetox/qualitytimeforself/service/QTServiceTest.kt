/*
 * Starts the tracking service QTService under Robolectric against the application's real graph.
 * Its effects are checked from outside: started activities and services, registered receivers,
 * posted notifications, database rows and data-store values. Usage is simulated by adding
 * ACTIVITY_RESUMED events to the UsageStatsManager shadow, and the next package resumed ends the
 * previous one's stay. The service works on other threads and the main looper, so most checks poll
 * with waitFor, draining the looper every 50 ms for up to 20 s. Before each test the process is
 * reset and the startup initializers run, so WorkManager and the databases exist.
 */
package com.fenvarex.appdetox.qualitytimeforself.service

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.os.Looper
import app.core.AppComponent2
import android.Manifest
import android.telephony.TelephonyManager
import app.data5.BreakRepository
import app.data5.InsertUsageReport
import app.dao.UsageRepository
import app.datastore.actions.AddExcludedAppUpdate
import app.model.UsageReport
import app.data5.MissionWriter
import app.lock.model.AlertScope
import app.model.UsageAlert
import app.scheduler.USAGE_ALERT_ACTIVITY
import app.device.SystemEventReceiver
import app.data5.DataStoreService
import app.data5.ScheduleDao
import app.data5.observeUnreadCount
import app.data5.ScreenUnlockDao
import app.data5.SellaRelDao
import app.util.AppHelpers
import java.time.ZonedDateTime
import app.lock.model.IconType
import app.lock.model.LockType
import app.model.ImmediateLock
import app.model.Lock
import app.model.SellaRel
import app.model.TimestampHolder
import androidx.work.WorkManager
import app.scheduler.BLOCK_ACTIVITY
import app.scheduler.getBreakTimeBetween
import app.service.tasks.UsageSummaryUpdater
import dagger.hilt.android.internal.managers.ServiceComponentManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.robolectric.shadows.ShadowSettings
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import host.runningBreak

/** The tracking service in the running application. */
@RunWith(RobolectricTestRunner::class)
class QTServiceTest {
    private val app = RuntimeEnvironment.getApplication() as QualityTimeApplication

    @Before
    fun startUp() {
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        // The start-up initializers (WorkManager among them), as the app's startup provider runs them on a device.
        host.freshProcess()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    @Test
    fun thePromoteIntentPutsTheTrackingServiceInTheForegroundWithItsNotification() {
        // With this action in the start intent, startCommand must leave a foreground notification
        // on the service's shadow.
        val intent = Intent("com.fenvarex.appdetox.qualitytime.action.PROMOTE_TO_FOREGROUND_QT_SERVICE")

        val controller = Robolectric.buildService(QTService::class.java, intent).create()
        // the observers that onCreate starts on their own threads get going first (they post to the same notification
        // manager, whose Robolectric shadow is not thread-safe), as the other test here lets them
        Thread.sleep(1_500)
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1.
        val service = controller.startCommand(0, 1).get()

        assertNotNull(shadowOf(service).lastForegroundNotification)
    }

    @Test
    fun duringABreakAnAppItsProfileDoesNotPermitBringsUpTheBlockScreen() {
        val component = app.generatedComponent() as AppComponent2
        // The running break, as the break screen and the alarms record it.
        val lockId = component.runningBreak(SellaRel(null, "Focus", setOf("com.example.mail"), true, 30_000L, false, false, false,
            false, null, null, false, IconType.Work, true))
        ShadowSettings.setCanDrawOverlays(true)
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        // Mail, the package in the profile's set, is in front 2 s before the service starts and
        // must not bring up the block screen. Game, which is not in the set, must.
        usage.addEvent("com.example.mail", System.currentTimeMillis() - 2_000, UsageEvents.Event.ACTIVITY_RESUMED)

        Robolectric.buildService(QTService::class.java).create()
        Thread.sleep(1_500)
        // peekNextStartedActivity leaves the queue as it is, so a start made later is still taken
        // by the loop below.
        assertNull(shadowOf(app).peekNextStartedActivity())
        usage.addEvent("com.example.game", System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED)

        val until = System.currentTimeMillis() + 20_000
        var shown: Intent? = null
        while (shown == null) {
            check(System.currentTimeMillis() < until) { "no block screen" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            shown = shadowOf(app).nextStartedActivity
        }
        assertEquals(BLOCK_ACTIVITY, shown.component!!.className)
        // A default of -1 makes a missing extra fail the comparison.
        assertEquals(lockId, shown.getLongExtra("lockId", -1L))
    }

    private val startIntent = Intent("com.fenvarex.appdetox.qualitytime.action.START_QT_SERVICE")

    /**
     * Drains the main looper every 50 ms until done holds. After 20 s, check throws
     * IllegalStateException with what as its message.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { what }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** Starts the service and unlocks the device twice. */
    private fun startAndUnlockTwice() {
        Robolectric.buildService(QTService::class.java, startIntent).create().startCommand(0, 1)
        // The unlock receiver is recognised by a filter that has USER_PRESENT but not SCREEN_ON.
        // Unlocks sent before it registers would not be counted.
        waitFor("no unlock receiver") {
            shadowOf(app).registeredReceivers.any {
                it.intentFilter.hasAction(Intent.ACTION_USER_PRESENT) && !it.intentFilter.hasAction(Intent.ACTION_SCREEN_ON)
            }
        }
        // Each unlock is followed by a looper drain, so the receiver runs before the next
        // broadcast.
        repeat(2) { app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT)); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun eachUnlockOfTheDeviceCountsIntoTodaysUnlocks() {
        val component = app.generatedComponent() as AppComponent2
        startAndUnlockTwice()

        // Both bounds are the start of today. The two unlocks above are expected to count under
        // that day.
        val today = AppHelpers.startOfDayMillis(ZonedDateTime.now())
        val unlocks = ScreenUnlockDao(component.provideDataSourceProvider())
        waitFor("unlocks not counted") { runBlocking { unlocks.getUnlockCountBetween(today, today).first() } == 2L }
    }

    @Test
    fun anAppLeavingTheForegroundIsRecordedAsAUsageReport() {
        val component = app.generatedComponent() as AppComponent2
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val start = System.currentTimeMillis() - 2_000
        // Mail resumes 2 s before the service starts. Game resuming afterwards ends mail's stay,
        // which should then be stored as a usage report.
        usage.addEvent("com.example.mail", start, UsageEvents.Event.ACTIVITY_RESUMED)
        Robolectric.buildService(QTService::class.java, startIntent).create().startCommand(0, 1)
        Thread.sleep(1_500)
        usage.addEvent("com.example.game", System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED)

        val reports = BreakRepository(component.provideDataSourceProvider())
        waitFor("no usage report") {
            // The query window opens a minute before the stay began, so the report falls inside
            // it.
            runBlocking { reports.getUsageReports(start - 60_000, System.currentTimeMillis()) }.any { it.packageName == "com.example.mail" }
        }
    }

    @Test
    fun anAppExcludedInTheSettingsIsNotRecorded() {
        val component = app.generatedComponent() as AppComponent2
        // Mail is excluded through AddExcludedAppUpdate before the service starts. The update is
        // applied to the repository held by provideStatsRepository's owner payload.
        runBlocking { AddExcludedAppUpdate(component.provideStatsRepository().owner.payload as UsageRepository, "com.example.mail")() }
        // Only chat's stay is reported; mail's stay is not.
        assertEquals(listOf("com.example.chat"), recordedAfterAStayOf("com.example.mail"))
    }

    @Test
    fun timeAtTheHomeScreenIsNotRecorded() {
        assertEquals(listOf("com.example.chat"), recordedAfterAStayOf(installHomeApp()))
    }

    /** The phone's home app (a MAIN/HOME/DEFAULT activity, as a phone has it installed); its package. */
    private fun installHomeApp(): String {
        // An activity with MAIN, HOME and DEFAULT, so the package manager resolves it as the
        // phone's home app.
        val home = ComponentName("com.example.home", "com.example.home.Launcher")
        shadowOf(app.packageManager).addActivityIfNotPresent(home)
        shadowOf(app.packageManager).addIntentFilterForActivity(home,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) })
        return home.packageName
    }

    /** The packages recorded after a stay of [first], then one of Chat, in front (Game comes next). */
    private fun recordedAfterAStayOf(first: String): List<String?> {
        val component = app.generatedComponent() as AppComponent2
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        // first was resumed 3 s ago, so its stay already has length when the service starts.
        val start = System.currentTimeMillis() - 3_000
        usage.addEvent(first, start, UsageEvents.Event.ACTIVITY_RESUMED)
        Robolectric.buildService(QTService::class.java, startIntent).create().startCommand(0, 1)
        // the main thread runs on meanwhile, as on a device (the recording collects there)
        val mainThreadRuns = { ms: Long -> val until = System.currentTimeMillis() + ms; waitFor("") { System.currentTimeMillis() > until } }
        // Each 1.5 s gap lets the service take in the previous event before the next one. Chat's
        // stay ends when game resumes.
        mainThreadRuns(1_500)
        usage.addEvent("com.example.chat", System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED)
        mainThreadRuns(1_500)
        usage.addEvent("com.example.game", System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED)

        val reports = BreakRepository(component.provideDataSourceProvider())
        // Chat's report only exists once game has replaced it. Every package recorded in the
        // window is then returned in the order the query gives.
        waitFor("no usage report of Chat") {
            runBlocking { reports.getUsageReports(start - 60_000, System.currentTimeMillis()) }.any { it.packageName == "com.example.chat" }
        }
        return runBlocking { reports.getUsageReports(start - 60_000, System.currentTimeMillis()) }.map { it.packageName }
    }

    @Test
    fun aCallRingingDuringABreakThatBlocksCallsIsEndedAndRecorded() {
        val component = app.generatedComponent() as AppComponent2
        startABreakThatBlocksCalls(component)
        // The phone permissions are granted before the service starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS)
        Robolectric.buildService(QTService::class.java, startIntent).create().startCommand(0, 1)
        // Waits for a SystemEventReceiver whose filter has PHONE_STATE_CHANGED. A ringing
        // broadcast sent before it registers would reach no receiver.
        waitFor("no call receiver") {
            shadowOf(app).registeredReceivers.any {
                it.broadcastReceiver is SystemEventReceiver && it.intentFilter.hasAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            }
        }
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550100"))

        val muted = ScheduleDao(component.provideDataSourceProvider())
        // The ended call shows in two places: as one unread row in the schedule table, and as
        // blockedCalls = 1 in the data store.
        waitFor("the call is not recorded") { runBlocking { muted.observeUnreadCount().first() } == 1L }
        val settings = DataStoreService(component.provideSystemServices())
        waitFor("the break does not count the call") { runBlocking { settings.getDataStoreFlow().first().lock.blockedCalls } == 1L }
    }

    @Test
    fun unlockingMoreOftenThanTheUnlocksAlertAllowsShowsTheAlert() {
        val component = app.generatedComponent() as AppComponent2
        // An enabled unlocks alert that the two unlocks below go beyond.
        runBlocking { MissionWriter(component.provideDataSourceProvider()).writeMission(UsageAlert(null, AlertScope.SCR_UNLOCKS, 1L, null, true)) }
        ShadowSettings.setCanDrawOverlays(true)
        startAndUnlockTwice()

        var shown: Intent? = null
        // nextStartedActivity removes the start from the queue, so shown keeps it for the
        // assertion.
        waitFor("no unlocks alert") { shown = shadowOf(app).nextStartedActivity; shown != null }
        assertEquals(USAGE_ALERT_ACTIVITY, shown!!.component!!.className)
    }

    @Test
    fun swipingTheAppAwayWhileTrackingIsOnPromotesTheServiceAgain() {
        val component = app.generatedComponent() as AppComponent2
        // Tracking is allowed before the start. The promotion after onTaskRemoved is expected
        // under that setting.
        runBlocking { component.provideAppInfoRepository13().setTrackingAllowed(true) }
        val service = Robolectric.buildService(QTService::class.java, startIntent).create().startCommand(0, 1).get()
        // onTaskRemoved with a null intent, as when the app is swiped away.
        service.onTaskRemoved(null)

        var started: Intent? = null
        // the services the databases start (Room's invalidation service) come first at times: the service's own start is looked for
        waitFor("the service is not promoted") { started = shadowOf(app).nextStartedService; started?.component?.className == QTService::class.java.name }
        // The promotion uses the same action as the foreground test above.
        assertEquals("com.fenvarex.appdetox.qualitytime.action.PROMOTE_TO_FOREGROUND_QT_SERVICE", started!!.action)
    }

    /** Tracking switched off: the service stops itself for its latest start, so a start after the stop (Turn on's) keeps it. */
    @Test
    fun theStopForTrackingOffNamesTheLatestStart() {
        val component = app.generatedComponent() as AppComponent2
        runBlocking { component.provideAppInfoRepository13().setTrackingAllowed(true) }
        val service = Robolectric.buildService(QTService::class.java, startIntent).create().startCommand(0, 1).get()
        // Turning tracking off after start id 1 is what makes the service stop itself.
        runBlocking { component.provideAppInfoRepository13().setTrackingAllowed(false) }

        waitFor("the service doesn't stop with tracking off") { shadowOf(service).isStoppedBySelf }
        // stopSelf(1), not stopSelf(): as on a phone, a start 2 made after it overrides it
        assertEquals(1, shadowOf(service).stopSelfId)
    }

    /** The service ends while its totals are read: neither the cancelled update nor one that ends after it posts. */
    @Test
    fun aStoppedServicesUpdatePostsNoTrackingNotification() {
        // Notifications may be posted, so an empty shade at the end is due to the service and not
        // to a missing permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // the service's fields, as its onCreate injects them (its observers, which post this notification too, stay off)
        val service = Robolectric.buildService(QTService::class.java).get()
        (ServiceComponentManager(service).generatedComponent() as QTServiceInjector).injectQTService(service)
        // Both updates run while the service counts as being in the foreground.
        service.setForegroundState(true)
        // The shade's notification count is read at the end and must be zero.
        val shade = shadowOf(app.getSystemService(NotificationManager::class.java))

        // Runs on the test thread. With UNDISPATCHED, each update runs at once up to its first
        // suspension before launch returns.
        runBlocking {
            // each update runs until its first query goes to the IO threads; the first one's scope is then cancelled
            launch(start = CoroutineStart.UNDISPATCHED) { UsageSummaryUpdater(service)(this) }.apply { cancel() }.join()
            val update = launch(start = CoroutineStart.UNDISPATCHED) { UsageSummaryUpdater(service)(this) }
            // the second ends after the service is destroyed, still in the foreground (its stop came before the promotion)
            service.onDestroy()
            // join waits for the second update to finish after onDestroy has run.
            update.join()
        }
        // Zero notifications: neither the cancelled update nor the one that outlived the service
        // posted.
        assertEquals(0, shade.size())
    }

    @Test
    fun anAppUsedLongerThanItsAlertAllowsBringsUpTheAlert() {
        val component = app.generatedComponent() as AppComponent2
        val now = System.currentTimeMillis()
        runBlocking {
            // a 1-minute alert on the mail app, which was used for 3 minutes earlier today
            MissionWriter(component.provideDataSourceProvider()).writeMission(
                UsageAlert(null, AlertScope.APP, 1L, "com.example.mail", true, now - 600_000))
            // Mail was used from 5 minutes to 2 minutes ago, which is 300,000 − 120,000 = 180,000
            // ms, or 3 minutes. That is already past the 1-minute alert.
            InsertUsageReport(component.provideDataSourceProvider()).insert(UsageReport("com.example.mail", "Mail", now - 300_000, now - 120_000))
        }
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(UsageStatsManager::class.java))
            .addEvent("com.example.mail", now - 1_000, UsageEvents.Event.ACTIVITY_RESUMED)
        Robolectric.buildService(QTService::class.java, startIntent).create().startCommand(0, 1)

        var shown: Intent? = null
        waitFor("no usage alert") { shown = shadowOf(app).nextStartedActivity; shown != null }
        assertEquals(USAGE_ALERT_ACTIVITY, shown!!.component!!.className)
    }

    @Test
    fun theScreenTimeAlertOpensOnceForOneCrossingOfItsLimit() {
        val usage = startWithAScreenTimeAlertNearlyReachedAnd("com.example.mail")
        // Waits until the usage-alert activity starts. Other activity starts taken along the way
        // are dropped.
        waitFor("no usage alert") { shadowOf(app).nextStartedActivity?.component?.className == USAGE_ALERT_ACTIVITY }

        // the alert's window comes to the front, and the mail app's stay ends
        usage.addEvent(app.packageName, System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED)
        // For 5 s after that, no activity may open, since the one crossing has already been
        // alerted.
        assertNoActivityOpensFor(5_000)
    }

    @Test
    fun timeAtTheHomeScreenDoesNotCountTowardsTheScreenTimeAlert() {
        startWithAScreenTimeAlertNearlyReachedAnd(installHomeApp())
        // With home in front, 58 s of chat plus any time at home never reaches the minute, so
        // nothing opens in 6 s.
        assertNoActivityOpensFor(6_000)
    }

    /** A 1-minute screen-time alert and 58 seconds of use earlier today; [front] in front as the service starts. */
    private fun startWithAScreenTimeAlertNearlyReachedAnd(front: String) = shadowOf(app.getSystemService(UsageStatsManager::class.java)).also {
        // also returns the UsageStatsManager shadow, so callers can add more events after the
        // start.
        val component = app.generatedComponent() as AppComponent2
        val now = System.currentTimeMillis()
        runBlocking {
            MissionWriter(component.provideDataSourceProvider()).writeMission(
                UsageAlert(null, AlertScope.DEVICE, 1L, "device_usage_counter", true, now - 600_000))
            // Chat used from 300 s to 242 s ago is 58 s, 2 s short of the 1-minute alert. Two more
            // seconds of counted use in front crosses it.
            InsertUsageReport(component.provideDataSourceProvider()).insert(UsageReport("com.example.chat", "Chat", now - 300_000, now - 242_000))
        }
        ShadowSettings.setCanDrawOverlays(true)
        it.addEvent(front, now - 1_000, UsageEvents.Event.ACTIVITY_RESUMED)
        Robolectric.buildService(QTService::class.java, startIntent).create().startCommand(0, 1)
    }

    private fun assertNoActivityOpensFor(ms: Long) {
        val until = System.currentTimeMillis() + ms
        // Fails on the first activity that starts. Each pass drains the looper and waits 50 ms.
        while (System.currentTimeMillis() < until) { assertNull(shadowOf(app).nextStartedActivity); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    /** A running 30-minute break whose profile blocks calls. */
    private fun startABreakThatBlocksCalls(component: AppComponent2) = runBlocking {
        // Saves the profile and reads the default profile back for its id. It then inserts a
        // 1,800,000 ms (30-minute) immediate lock tied to that id, and saves a TimestampHolder for
        // the lock with the current time.
        val profiles = SellaRelDao(component.provideDataSourceProvider())
        profiles.saveSellaRel(SellaRel(null, "Calls", emptySet(), true, 30_000L, false, true, false,
            false, null, null, false, IconType.Work, true))
        val profile = profiles.getDefaultSellaRel().first()
        val id = component.provideAlarmRepository5().insert(
            ImmediateLock(Lock(null, LockType.IMMEDIATE_LOCK, "", null, true, profile.id, -1L), 1_800_000L))
        component.provideAppInfoRepository13().save(TimestampHolder(id, 1_800_000L, System.currentTimeMillis(), 0, 0))
    }

    @Test
    fun theTimeABreakRunsCountsIntoTodaysBreakTime() {
        val component = app.generatedComponent() as AppComponent2
        startABreakThatBlocksCalls(component)
        Robolectric.buildService(QTService::class.java, startIntent).create().startCommand(0, 1)

        val today = AppHelpers.startOfDayMillis(ZonedDateTime.now())
        val breaks = BreakRepository(component.provideDataSourceProvider())
        // Passes once today's break time reaches 2,000 ms.
        waitFor("no break time") { runBlocking { breaks.getBreakTimeBetween(today, today).first() } >= 2_000L }
    }

    @Test
    fun theStartedServiceSchedulesTheBackupOfTheReports() {
        Robolectric.buildService(QTService::class.java, startIntent).create().startCommand(0, 1)

        val work = WorkManager.getInstance(app)
        // Passes once any work exists under the unique name BackUpDataWorker, whatever its state.
        waitFor("no backup scheduled") { work.getWorkInfosForUniqueWork("BackUpDataWorker").get().isNotEmpty() }
    }

    /** A break started now is recorded as SellaRelCoroutine does (remainingTime = the start's epoch time); it ends after its picked length. */
    @Test
    fun aBreakStartedNowEndsWhenItsPickedTimeIsUp() {
        val component = app.generatedComponent() as AppComponent2
        val status = component.provideDataStoreService()
        val start = System.currentTimeMillis()
        runBlocking {
            // A 3,000 ms immediate lock with no profile id. start goes into two fields of its
            // holder.
            val id = component.provideAlarmRepository5().insert(ImmediateLock(Lock(null, LockType.IMMEDIATE_LOCK, "", null, true, null, -1L), 3_000L))
            component.provideAppInfoRepository13().save(TimestampHolder(id, start, start, 0L, 0L))
        }
        Robolectric.buildService(QTService::class.java, startIntent).create().startCommand(0, 1)

        // The data store's lock id dropping to -1 marks the break as ended.
        waitFor("the break didn't end") { runBlocking { status.getDataStoreFlow().first().lock.id } == -1L }
        // The break must not end before its 3 s are up. An end at 2,900 ms, for example, would
        // fail here.
        assertEquals(true, System.currentTimeMillis() - start >= 3_000L)
    }
}
