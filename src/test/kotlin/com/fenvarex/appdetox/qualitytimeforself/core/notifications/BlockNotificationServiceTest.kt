/*
 * Runs the notification listener through one notification posted before a break and three posted
 * during it. It then checks which notifications stay active and what is counted. The service is
 * built with Robolectric and connected by hand. Each notification is first added to the service
 * shadow's active list and then passed to onNotificationPosted, as the system would do both. The
 * service's work runs on the main looper and on other threads, so every step is followed by
 * idleFor. The posts made during the break wait until commandChannel has a subscriber.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.notifications

import android.app.Notification
import android.content.ComponentName
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import app.core.AppComponent2
import app.data5.ScheduleDao
import app.data5.observeUnreadCount
import app.lock.model.IconType
import app.model.SellaRel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import dagger.hilt.android.EntryPointAccessors
import entrypoint.InitializerEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import host.runningBreak

/** The notification listener during a break whose profile stops notifications. */
@RunWith(RobolectricTestRunner::class)
class BlockNotificationServiceTest {
    private val app = RuntimeEnvironment.getApplication() as QualityTimeApplication

    /**
     * Builds a notification the way the system hands it over. The given package serves as both
     * package and op-package, and the uid and user are this process's. The flags are OR-ed onto
     * what the builder set, so FLAG_FOREGROUND_SERVICE can mark a foreground-service notification.
     * The key comes from these fields, so ids 1 to 4 give four distinct keys.
     */
    private fun posted(pkg: String, id: Int, flags: Int = 0) = StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0,
        Notification.Builder(app, "x").setContentTitle("Lunch?").setContentText("at noon").build().also { it.flags = it.flags or flags },
        Process.myUserHandle(), null, System.currentTimeMillis())

    /**
     * Drains the main looper every 50 ms until until() holds or ms have passed. With the default
     * predicate it runs for the full time. It returns quietly on timeout, so callers assert
     * afterwards.
     */
    private fun idleFor(ms: Long, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun duringTheBreakAnotherAppsNotificationIsCancelledCountedAndRecordedButNotBeforeItNorTheAppsOwnOrForegroundServices() {
        // Marks Room's multi-instance invalidation service as unbindable, so any bind the
        // databases make to it fails under Robolectric.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        val service = Robolectric.buildService(BlockNotificationService::class.java).create().get()
        service.onListenerConnected()
        val muted = ScheduleDao(EntryPointAccessors.fromApplication(app, InitializerEntryPoint::class.java).scheduleSource())
        // This notification is posted while no break runs, so it must remain active. The first
        // assertion checks that through early.key.
        val early = posted("com.example.mail", 4)
        shadowOf(service).addActiveNotification(early)
        idleFor(1_000)
        service.onNotificationPosted(early)
        idleFor(500)

        component.runningBreak(SellaRel(null, "Focus", emptySet(), false, 0L, true, false, false, false, null, null, false,
            IconType.Work, true))
        // Mail is the only notification here from another app without the foreground-service flag.
        val mail = posted("com.example.mail", 1)
        val own = posted(app.packageName, 2)
        val player = posted("com.example.player", 3, Notification.FLAG_FOREGROUND_SERVICE)
        listOf(mail, own, player).forEach { shadowOf(service).addActiveNotification(it) }

        // the observer subscribes to the posted notifications once the break's profile has loaded
        idleFor(10_000) { service.commandChannel.subscriptionCount.value > 0 }
        service.onNotificationPosted(own)
        service.onNotificationPosted(player)
        service.onNotificationPosted(mail)
        // Polls for up to 10 s until the schedule table's unread count shows the one blocked
        // notification.
        idleFor(10_000) { runBlocking { muted.observeUnreadCount().first() } > 0L }

        // Only mail is cancelled. The early notification, the app's own and the foreground-service
        // one all remain active.
        assertEquals(setOf(early.key, own.key, player.key), service.activeNotifications.map { it.key }.toSet())
        assertEquals(1L, runBlocking { muted.observeUnreadCount().first() })
        // Besides the recorded row, the data store's blockedNotifications total counts the
        // cancelled notification once.
        assertEquals(1L, runBlocking { component.provideDataStoreService().getDataStoreFlow().first().lock.blockedNotifications })
    }
}
