/*
 * Sends broadcasts to the app's receivers and watches their effects through Robolectric's shadows.
 * The effects checked are started activities and services, alarms set on AlarmManager, the
 * TelephonyManager listener, and what a local QualityTimeServer receives. scheduledBreak prepares
 * a signed-in, tracking user with a profile and a scheduled lock covering now. waitFor polls with
 * the main looper idled, since the effects arrive asynchronously. The alarm checks read only the
 * type extra of each pending alarm, so they match FIRE_AT_LOCK_START and FIRE_AT_LOCK_END, not
 * times.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.android

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import app.core.AppComponent2
import app.data5.AppInfoRepository
import app.data5.SellaRelDao
import app.lock.model.IconType
import app.lock.model.LockType
import app.model.Lock
import app.model.ScheduledLock
import app.model.SellaRel
import app.scheduler.BLOCK_ACTIVITY
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import host.apiClient
import host.registerEmail
import java.time.DayOfWeek
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import server.QualityTimeServer

/** The receivers the system calls, in the running application with its component. */
@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    /**
     * JUnit builds one instance per test method, so each test computes its own now, start and end.
     */
    private val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
    private val component = app.generatedComponent() as AppComponent2
    private val now = ZonedDateTime.now()
    /**
     * start lies a minute in the past and end an hour ahead, so the scheduled lock is already
     * running when a test fires its start.
     */
    private val start = now.minusMinutes(1).toInstant().toEpochMilli()
    private val end = now.plusHours(1).toInstant().toEpochMilli()

    /** A signed-in, tracking user with a scheduled break of every day, now. */
    private fun scheduledBreak(): Long = runBlocking {
        // Room's invalidation service of the app's database is not bound here (no other process).
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        // Stores token-1 and allows tracking, making the user signed in and tracking.
        val settings = AppInfoRepository(component.provideSystemServices(), 0)
        settings.execute("token-1")
        settings.setTrackingAllowed(true)
        val profiles = SellaRelDao(component.provideDataSourceProvider())
        // A profile holding one package and a 30 000 ms value; the remaining arguments are passed
        // as they stand.
        profiles.saveSellaRel(SellaRel(null, "Focus", setOf("com.example.mail"), true, 30_000L, false, false, false,
            false, null, null, false, IconType.Work, true))
        // The profile was saved with a null id, so it is read back to get the id the database
        // assigned.
        val profile = profiles.getDefaultSellaRel().first()
        // A lock with a null id, linked to that profile, from start to end on all seven weekdays.
        // The Long returned by insertOrUpdate is the value of runBlocking and so the function's
        // result.
        component.provideAlarmRepository5().insertOrUpdate(ScheduledLock(
            Lock(null, LockType.SCHEDULED_LOCK, "", null, true, profile.id, -1L), start, end, DayOfWeek.values().toList()))
    }

    /**
     * Polls with a 20-second deadline. Each round idles the main looper so posted work runs, then
     * sleeps 50 ms so background threads can advance. The check throws naming what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** The alarm types set for AlarmIntentReceiver. */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        .mapNotNull { it.operation?.let { operation -> shadowOf(operation).savedIntent.getStringExtra("type") } }

    @Test
    fun aScheduledBreakStartingShowsTheBlockScreenAndSetsItsEnd() {
        // The receiver gets the lock id as an Int extra, so the Long result is narrowed here.
        val lockId = scheduledBreak().toInt()
        // Grants the draw-over-apps permission before the start alarm arrives.
        ShadowSettings.setCanDrawOverlays(true)

        // Sent to AlarmIntentReceiver by class name, with the alarm's type, the lock's start and
        // end, and its id.
        app.sendBroadcast(Intent().setClassName(app, AlarmIntentReceiver::class.java.name).putExtra("type", "FIRE_AT_LOCK_START")
            .putExtra("startTime", start).putExtra("endTime", end).putExtra("lockId", lockId))

        var shown: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop keeps the first activity
        // that was started.
        waitFor("block screen") { shown = shadowOf(app).nextStartedActivity; shown != null }
        assertEquals(BLOCK_ACTIVITY, shown!!.component!!.className)
        assertEquals(lockId, shown!!.getIntExtra("lockId", -1))
        // The same broadcast must also schedule an alarm for the lock's end.
        waitFor("end alarm") { "FIRE_AT_LOCK_END" in alarms }
    }

    @Test
    fun afterABootTheTrackingServiceStartsAndTheScheduledBreaksAreSetAgain() {
        scheduledBreak()

        // Addressed to DeviceBootReceiver by class name, so only that receiver handles the boot
        // broadcast.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClassName(app, DeviceBootReceiver::class.java.name))

        var started: Intent? = null
        // Started services are taken one by one, so polling skips any other service until the
        // tracking one appears.
        waitFor("tracking service") { started = shadowOf(app).nextStartedService; started?.component?.className?.endsWith("QTService") == true }
        assertEquals("com.fenvarex.appdetox.qualitytimeforself.service.QTService", started!!.component!!.className)
        // The scheduled lock's start alarm being set again after the boot shows the breaks were
        // rescheduled.
        waitFor("break alarms") { "FIRE_AT_LOCK_START" in alarms }
    }

    @Test
    fun afterAnAppUpdateTheServerHoldsTheAppVersionAndPushToken() = runBlocking<Unit> {
        // The finally block clears the URL property and stops the server, so a failure leaves
        // neither behind for later tests.
        val server = QualityTimeServer().apply { start(0) }
        System.setProperty("qualitytime.server.url", server.url)
        try {
            AppInfoRepository(component.provideSystemServices(), 0).execute(apiClient(server).registerEmail("ann@example.org"))
            // A token in firebase-messaging's own store (the one getToken() reads; the library keeps it from test to test),
            // fresh for this app version, so getToken() answers without Google's servers.
            val options = FirebaseApp.getInstance().options
            // getStore and saveToken are reached by reflection with setAccessible. The sender
            // argument is gcmSenderId, or else the second colon-separated part of the application
            // id.
            val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
                .apply { isAccessible = true }.invoke(null, app)
            store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
                .apply { isAccessible = true }.invoke(store, "", options.gcmSenderId ?: options.applicationId.split(":")[1], "push-1",
                    app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString())

            // The broadcast sent after an app update, addressed to the same DeviceBootReceiver as
            // the boot test.
            app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setClassName(app, DeviceBootReceiver::class.java.name))

            // The registered account's single device gets a push token only when the receiver has
            // sent the device info.
            waitFor("device info") { server.devices.values.single().pushToken != null }
            val device = server.devices.values.single()
            assertEquals("push-1", device.pushToken)
            // A value that is a Number is narrowed to Int first, so a parsed number compares equal
            // to 184 and to the SDK level whatever numeric type it came back as.
            assertEquals(listOf(184, "4.1.9", android.os.Build.VERSION.SDK_INT), listOf("appVersionCode", "appVersionName", "androidVersion").map {
                device.info[it].let { v -> if (v is Number) v.toInt() else v } })
        } finally {
            System.clearProperty("qualitytime.server.url")
            server.stop()
        }
    }

    @Test
    fun repeatedPhoneStateBroadcastsKeepOneCallStateListener() {
        // The shadow exposes the listener registered through TelephonyManager.listen as
        // telephony.listener.
        val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        // The first phone-state broadcast must register a listener.
        val first = telephony.listener
        assertNotNull(first)
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame: a repeated broadcast must keep the very same listener object, not register a
        // new one.
        assertSame(first, telephony.listener)
    }
}
