package app.ui.screens

import android.content.ComponentName
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import org.junit.After
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.dao.InsertRecordArrayJob
import app.data.entity.LHUsageReportEntity
import app.data5.SellaRelWriter
import app.lock.model.MissionType
import app.model.Mission2
import app.util.startOfDayMillis
import app.viewmodel.DayReportViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/** The missions tab (MissionsScreen) over the app's database, its view model from the app's DI. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MissionsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
    // The view model's flows stop with it, as when its screen leaves the back stack; none outlives the test's app.
    private val viewModels = ViewModelStore()

    @After
    fun clear() = viewModels.clear()

    /** The app started as a fresh process does, with its component. */
    private fun startedApp(): AppComponent2 {
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        host.freshProcess()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        return app.generatedComponent() as AppComponent2
    }

    @Test
    fun theSelectedDayShowsItsMissionsResult() {
        val component = startedApp()
        val yesterday = ZonedDateTime.now().minusDays(1)
        val dayStart = yesterday.startOfDayMillis()
        runBlocking {
            // a one-hour device usage mission since yesterday, 30 minutes of use yesterday
            SellaRelWriter(component.provideDataSource()).insertSellaRel(Mission2(0, MissionType.DeviceUsage, dayStart + 60_000L, null, "", 60L))
            InsertRecordArrayJob(component.provideDataSource().source, LHUsageReportEntity("a", "com.example.app", "Example", dayStart + 3_600_000L, dayStart + 5_400_000L, false))()
        }
        val providers = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        val viewModel = (providers.getValue(DayReportViewModel::class.java).get() as DayReportViewModel).also { viewModels.put("missions", it) }
        var opened: Long? = null
        compose.setContent { MissionsScreen(viewModel) { opened = it } }

        // today's card: the running mission, its day not over
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Device usage").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Today").fetchSemanticsNodes().single()
        // the calendar's weekday header starts on Sunday, as its weeks of days do
        val header = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
        assertEquals(header, header.sortedBy { compose.onAllNodesWithText(it).onFirst().fetchSemanticsNode().boundsInRoot.left })
        // the calendar's day picks yesterday: its goal was met
        viewModel.onDateSelected(yesterday.toLocalDate())
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Success").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Yesterday").fetchSemanticsNodes().single()
        // the day's card opens its mission in the editor
        compose.onAllNodesWithText("Device usage").onFirst().performClick()
        assertEquals(viewModel.appFlow.value.first().missionId, opened)
    }

    /** A day of the previous or next month that fills the calendar's first or last week is shown greyed and can't be picked. */
    @Test
    fun aNeighbouringMonthsDayInTheCalendarIsNotPicked() {
        val component = startedApp()
        val dayStart = ZonedDateTime.now().minusDays(1).startOfDayMillis()
        runBlocking {
            SellaRelWriter(component.provideDataSource()).insertSellaRel(Mission2(0, MissionType.DeviceUsage, dayStart + 60_000L, null, "", 60L))
        }
        val providers = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        val viewModel = (providers.getValue(DayReportViewModel::class.java).get() as DayReportViewModel).also { viewModels.put("missions", it) }
        compose.setContent { MissionsScreen(viewModel) { } }

        // the month's weeks start on Sunday: before the 1st come the previous month's last days, else after the
        // month's last day the next month's first ones
        val month = YearMonth.now()
        val leading = month.atDay(1).dayOfWeek.value % 7 > 0
        val neighbour = if (leading) month.atDay(1).minusDays(1) else month.atEndOfMonth().plusDays(1)
        val cells = compose.onAllNodes(hasText(neighbour.dayOfMonth.toString()) and hasClickAction())
        compose.waitUntil(20_000) { cells.fetchSemanticsNodes().isNotEmpty() }
        val found = cells.fetchSemanticsNodes()
        val cell = if (leading) found.minBy { it.boundsInRoot.top } else found.maxBy { it.boundsInRoot.top }
        // safeClickable takes a tap only 500 ms after the clock's 0, as on a device that has long been up
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        cells[found.indexOf(cell)].performClick()
        compose.waitForIdle()

        assertEquals(LocalDate.now(), viewModel.date.value)
        // a day of the month itself is picked
        compose.onNode(hasText("15") and hasClickAction()).performClick()
        compose.waitForIdle()
        assertEquals(month.atDay(15), viewModel.date.value)
    }
}
