/*
 * Seeds muted notifications straight into a Room database and checks the unread count that
 * ScheduleDao observes. It then builds DashboardViewModel with the DI's arguments and checks that
 * resetState brings that count to zero. The device-side holder gets a real context and a lazily
 * built UsageMonitor. Teardown ends the view model and the scope before closing the database.
 */
package app.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.room.Room
import app.dao.UsageRepository
import app.data.entity.MutedNotificationsEntity
import app.data5.AppLabelResolver
import app.data5.ScheduleDao
import app.data5.SystemStatusSource
import app.data5.observeUnreadCount
import app.device.UsageMonitor
import app.lock.model.AlertType
import app.monitor.AppUsageMonitor
import app.source.DataSourceProvider
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.lifecycle.ViewModel
import host.endWork

/** Notifications muted during a break count as unread on the breaks tab until their screen is left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MutedNotificationsReadTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The UsageMonitor below runs on this scope, and the scope is handed to endWork at teardown.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val db = Room.databaseBuilder(context, QualityTimeDatabase::class.java, "qtfs-muted.db").build()
    private val source = DataSourceProvider(UsageRepository(DoubleCheck.lazy { db }, DoubleCheck.lazy { error("no rank criteria") }),
        DoubleCheck.lazy { Moshi.Builder().build() })

    private val viewModels = mutableListOf<ViewModel>()

    @After
    fun close() {
        endWork(viewModels, scope)
        db.close()
    }

    @Test
    fun leavingTheMutedNotificationsScreenMarksThemRead() = runBlocking {
        // The two rows share a package but differ in their first time and sender.
        db.appDao().insertUsageReports(
            MutedNotificationsEntity(null, 1_000L, 2_000L, "com.example.chat", AlertType.APP_NOTIFICATION, false, "Ann", "hi", ""),
            MutedNotificationsEntity(null, 1_500L, 2_000L, "com.example.chat", AlertType.APP_NOTIFICATION, false, "Bob", "yo", ""))
        // Both rows count, so the count starts at 2 before the screen is left.
        assertEquals(2L, ScheduleDao(source).observeUnreadCount().first())
        val device = TaggedHolder(AppUsageMonitor(0).apply {
            context = this@MutedNotificationsReadTest.context
            // The UsageMonitor is built lazily on first use, on a main-looper handler and the test
            // scope.
            installedAppsManager = DoubleCheck.lazy { UsageMonitor(this@MutedNotificationsReadTest.context, Handler(Looper.getMainLooper()), scope) }
        }, 25)
        // as the DI builds it (SwitchingProvider's DashboardViewModel case)
        val screen = DashboardViewModel(ScheduleDao(source), AppLabelResolver(device), ScheduleDao(source), ScheduleDao(source),
            ScheduleDao(source), SystemStatusSource(device, 5)).also { viewModels += it }

        screen.resetState()
        // Idling the main looper runs whatever resetState posted there before the count is read
        // again.
        shadowOf(Looper.getMainLooper()).idle()

        // first waits for a zero count rather than reading once, and withTimeout fails the test
        // after ten seconds if zero never arrives.
        assertEquals(0L, withTimeout(10_000) { ScheduleDao(source).observeUnreadCount().first { it == 0L } })
    }
}
