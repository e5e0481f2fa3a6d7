/*
 * Seeds one usage record in a Room database and shows the top-5 capture screen on a
 * PagingViewModel built by hand. The test drives the Compose clock by hand so the list is drawn
 * before the capture delay runs out. It then waits for the close callback and checks for a PNG
 * send intent. View models are collected during the test and stopped in @After before the database
 * is closed.
 */
package app.ui.compose

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.dao.InsertRecordArrayJob
import app.dao.UsageRepository
import app.data.entity.LHUsageReportEntity
import app.data5.ReminderDao
import app.source.DataSourceProvider
import app.ui.navigation.main.settings.SettingsDestination
import app.util.startOfDayMillis
import app.viewmodel.PagingViewModel
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import host.withHostActivity
import androidx.lifecycle.ViewModel
import host.endWork

/** The top-5 share: today's top apps are drawn, captured, and handed to a send intent; then the screen closes. */
@RunWith(RobolectricTestRunner::class)
// The capture draws the list into a graphics layer, which needs Robolectric's native graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class Top5AppsCaptureTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The database is file-backed under a fixed name and is closed in close() after each test.
     */
    private val db = Room.databaseBuilder(context, QualityTimeDatabase::class.java, "qtfs-capture.db").build()
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val chain: RuleChain = withHostActivity(rule)

    /**
     * Every view model made in a test is added here, so close() can end its work.
     */
    private val viewModels = mutableListOf<ViewModel>()

    @After
    fun close() {
        // The view models' work is ended before the database is closed, so no query runs against a
        // closed database.
        endWork(viewModels)
        db.close()
    }

    @Test
    fun todaysTopAppsAreSharedAsAPicture() {
        // The settings provider throws if it is ever read, so the test fails if this path touches
        // settings.
        val repository = UsageRepository(DoubleCheck.lazy { db }, DoubleCheck.lazy { error("no settings") })
        val source = DataSourceProvider(repository, DoubleCheck.lazy { Moshi.Builder().build() })
        // The record starts 1 s after midnight and ends 600 s later, 10 minutes of use. It stays
        // inside today, whatever time the test runs.
        val dayStart = ZonedDateTime.now().startOfDayMillis()
        runBlocking { InsertRecordArrayJob(repository, LHUsageReportEntity("u1", "com.example.app", "Example", dayStart + 1_000L, dayStart + 601_000L, false))() }
        // The screen reads its type from SavedStateHandle under the key "type". The first enum
        // entry is used.
        val type = SettingsDestination.CaptureTop5AppsScreen.Type.entries.first()
        val viewModel = PagingViewModel(ReminderDao(source), ReminderDao(source), SavedStateHandle(mapOf("type" to type))).also { viewModels += it }
        var closed = 0
        // The clock is held so that the screen is drawn (which records the picture) before its capture delay ends.
        rule.mainClock.autoAdvance = false
        rule.setContent { CaptureTop5AppsRoute({ closed++ }, viewModel) }

        // With autoAdvance off, each poll moves the clock by one frame. Recomposition therefore
        // happens only as the loop drives it.
        rule.waitUntil(10_000) { rule.mainClock.advanceTimeByFrame(); rule.onAllNodesWithText("Example").fetchSemanticsNodes().isNotEmpty() }
        // Capturing the root forces a draw, which records the picture the screen will share.
        rule.onRoot().captureToImage()
        // The 100 ms advance lets the screen's delay run out, so it goes on to build the send
        // intent.
        rule.mainClock.advanceTimeBy(100)
        rule.waitUntil(10_000) { rule.mainClock.advanceTimeByFrame(); closed == 1 }
        val shared = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The shared content must be a PNG image, not text.
        assertEquals("image/png", shared.type)
    }
}
