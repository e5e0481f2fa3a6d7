package app.sellarel.ui

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import app.dao.UsageRepository
import app.data5.AppLabelResolver
import app.data5.ScheduleDao
import app.data5.SystemStatusSource
import app.data5.insertAll
import app.device.UsageMonitor
import app.lock.model.AlertType
import app.model.MutedNotification
import app.monitor.AppUsageMonitor
import app.source.DataSourceProvider
import app.ui.compose2.CompositionLocals
import app.viewmodel.DashboardViewModel
import app.viewmodel.TaggedHolder
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import host.startFirebase
import androidx.lifecycle.ViewModel
import host.endWork

/** Muted notifications (job 11): the day's muted notifications are listed under "Today", and "delete all" empties the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MutedNotificationsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.databaseBuilder(context, QualityTimeDatabase::class.java, "qtfs-muted.db").build()
    private val source = DataSourceProvider(
        UsageRepository(DoubleCheck.lazy { db }, DoubleCheck.lazy { error("no settings") }),
        DoubleCheck.lazy { Moshi.Builder().build() })

    private val viewModels = mutableListOf<ViewModel>()

    @After
    fun close() {
        endWork(viewModels)
        db.close()
    }

    @Test
    fun mutedNotificationsAreListedByDayAndDeletedTogether() {
        startFirebase(context)
        runBlocking {
            ScheduleDao(source).insertAll(arrayOf(MutedNotification(
                null, System.currentTimeMillis(), null, "com.example.chat", AlertType.APP_NOTIFICATION, false, "Anna", "See you at 8", "", null)))
        }
        // as the DI builds it (SwitchingProvider's DashboardViewModel case): the clock source watches time changes
        val monitor = AppUsageMonitor(0).apply {
            this.context = this@MutedNotificationsScreenTest.context
            installedAppsManager = DoubleCheck.lazy { UsageMonitor(context, Handler(Looper.getMainLooper()), MainScope()) }
        }
        val viewModel = DashboardViewModel(ScheduleDao(source), AppLabelResolver(TaggedHolder(monitor, 25)), ScheduleDao(source),
            ScheduleDao(source), ScheduleDao(source), SystemStatusSource(TaggedHolder(monitor, 25), 5)).also { viewModels += it }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(CompositionLocals.LocalActivity provides activity) {
                MutedNotificationsScreen(viewModel) {}
            }
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Anna").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Today").assertExists()
        compose.onNodeWithText("com.example.chat").assertExists()

        compose.onNodeWithContentDescription(Icons.Outlined.DeleteSweep.name).performClick()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("No muted notifications yet.").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Anna").assertDoesNotExist()
    }
}
