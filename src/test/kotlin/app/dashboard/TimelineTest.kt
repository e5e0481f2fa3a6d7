package app.dashboard

import android.content.ComponentName
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.action.ScaffoldScreens
import app.core.NavControllerAction
import app.datastore.actions.ClearSettingsUpdate
import app.navigation.NavigationDetailScreen
import app.viewmodel.UiStateViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.core.AppComponent2
import app.dao.UsageRepository
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.data5.InsertUsageReport
import app.datastore.actions.AddExcludedAppUpdate
import app.model.GroupKey
import app.model.NormalUsageState
import app.model.TimelineData
import app.model.UsageReport
import app.viewmodel.HomeViewModel
import app.viewmodel.ScheduleViewModel
import app.data5.setTrackingAllowed
import com.fenvarex.appdetox.qualitytime.initializer.WorkManagerInitializer
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The timeline tab (the main graph's start tab) over the app's database, its view model from the app's DI. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class TimelineTest {
    @get:Rule
    val compose = createComposeRule()

    private val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
    private val morning = LocalDate.now().atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** The app as it starts, with [reports] stored by the usage service; the timeline's view model from the DI. */
    private fun homeWith(vararg reports: UsageReport): HomeViewModel {
        // Robolectric connects unknown services with a null name, which Room's invalidation client refuses
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        // WorkManager as the app's start-up initializer makes it (only that one: lifecycle-process's, which startup runs
        // before it, would tie the process lifecycle to this test's application for the tests after it)
        host.freshProcess()
        WorkManagerInitializer().create(app)
        val component = app.generatedComponent() as AppComponent2
        runBlocking { InsertUsageReport(component.provideDataSource()).insert(*reports) }
        val viewModels = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        return viewModels.getValue(HomeViewModel::class.java).get() as HomeViewModel
    }

    private fun minutes(n: Int) = n * 60_000L

    /** The first-mission page's view model from the DI. */
    private fun firstMissionViewModel(): UiStateViewModel {
        val component = app.generatedComponent() as AppComponent2
        return DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(UiStateViewModel::class.java).get() as UiStateViewModel
    }

    @Test
    fun todaysUsageIsShown() {
        // 45 minutes in a chat app this morning
        val viewModel = homeWith(UsageReport("com.example.chat", "Chat", morning, morning + minutes(45)))
        compose.setContent { MissionRoute({ _, _ -> }, {}, viewModel, {}) }

        // The day's total on the summary card, and the app's row
        compose.waitUntil(20_000) { compose.onAllNodesWithText("45m").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Chat", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theHeaderNamesTheDayOnceItsPageHasLoaded() {
        val viewModel = homeWith()
        // the header is drawn before the day's page has loaded (as after the notification prompt's Continue)
        compose.setContent { MissionRoute({ _, _ -> }, {}, viewModel, {}) }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("No mission for this day").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Today (${LocalDate.now().format(DateTimeFormatter.ofPattern("EEE"))})").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aUseOverMidnightCountsEachDaysPartOnItsPageAsStatisticsDoes() {
        val viewModel = homeWith()
        lateinit var days: LazyPagingItems<TimelineData>
        compose.setContent { days = viewModel.reports.collectAsLazyPagingItems(); MissionRoute({ _, _ -> }, {}, viewModel, {}) }
        compose.waitUntil(20_000) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); days.itemCount > 0 }
        // then the restore stores four minutes in a chat app from two minutes before midnight (the server's report)
        val midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        runBlocking { InsertUsageReport((app.generatedComponent() as AppComponent2).provideDataSource())
            .insert(UsageReport("com.example.chat", "Chat", midnight - minutes(2), midnight + minutes(2))) }
        compose.waitUntil(20_000) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); days.itemCount > 1 && days.peek(1)!!.totalUsage > 0 }

        // each day's part, as Statistics' daily usage sums AdjustedUsageReportEntity by the local day of its start
        assertEquals(LocalDate.now().toString() to minutes(2), days.peek(0)!!.date to days.peek(0)!!.totalUsage)
        assertEquals(LocalDate.now().minusDays(1).toString() to minutes(2) - 1, days.peek(1)!!.date to days.peek(1)!!.totalUsage)
    }

    @Test
    fun usageCloseTogetherIsOneGroupAndExcludedAppsLeaveTheDaysTotal() {
        // excluded in the settings (the settings store the DI hands the timeline's filters) before the timeline opens
        val settings = (app.generatedComponent() as AppComponent2).provideStatsRepository().owner.payload as UsageRepository
        runBlocking { AddExcludedAppUpdate(settings, "com.example.news")() }
        val viewModel = homeWith(
            UsageReport("com.example.chat", "Chat", morning, morning + minutes(10)),
            // half a minute later: the same run of use
            UsageReport("com.example.mail", "Mail", morning + minutes(10) + 30_000, morning + minutes(20)),
            // 40 minutes later: a use of its own
            UsageReport("com.example.news", "News", morning + minutes(60), morning + minutes(90)),
        )
        lateinit var days: LazyPagingItems<TimelineData>
        // the day pages as the screen shows them (its rows draw the group)
        compose.setContent { days = viewModel.reports.collectAsLazyPagingItems(); MissionRoute({ _, _ -> }, {}, viewModel, {}) }
        // the device's clock moves on while the pages load (a delayed main-thread task otherwise never comes due here)
        compose.waitUntil(20_000) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); days.itemCount > 0 && days.peek(0)!!.totalUsage > 0 }

        val today = days.peek(0)!!
        assertEquals(LocalDate.now().toString(), today.date)
        assertEquals(minutes(20) - 30_000, today.totalUsage)
        val group = today.usageReports.filterIsInstance<GroupKey>().single()
        assertEquals(listOf("com.example.chat", "com.example.mail"), group.usageReports.map { it.packageName })
        assertEquals(listOf("com.example.news"), today.usageReports.filterIsInstance<NormalUsageState>().map { it.usageReport.packageName })
    }

    @Test
    fun twoUsesOfTheSameAppInARowAreOneRow() {
        val viewModel = homeWith(
            UsageReport("com.example.chat", "Chat", morning, morning + minutes(10)),
            // half a minute later the same app again
            UsageReport("com.example.chat", "Chat", morning + minutes(10) + 30_000, morning + minutes(20)),
        )
        lateinit var days: LazyPagingItems<TimelineData>
        compose.setContent { days = viewModel.reports.collectAsLazyPagingItems(); MissionRoute({ _, _ -> }, {}, viewModel, {}) }
        compose.waitUntil(20_000) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); days.itemCount > 0 && days.peek(0)!!.totalUsage > 0 }

        val today = days.peek(0)!!
        assertEquals(emptyList<GroupKey>(), today.usageReports.filterIsInstance<GroupKey>())
        assertEquals(listOf(morning to morning + minutes(20)),
            today.usageReports.filterIsInstance<NormalUsageState>().map { it.usageReport.startTime to it.usageReport.endTime })
    }

    @Test
    fun settingsResetToOfferTheFirstMissionOpenItsPageFromTheTimeline() {
        val viewModel = homeWith()
        val component = app.generatedComponent() as AppComponent2
        // the reset a sign-out makes: the settings ask for the first-mission page again
        runBlocking { ClearSettingsUpdate(component.provideStatsRepository().owner.payload as UsageRepository)() }
        val firstMission = firstMissionViewModel()
        // the timeline reads the flag as it opens (MissionScreen's first effect): it opens here once the view model holds it,
        // as when the user comes back to the tab
        val timelineShown = mutableStateOf(false)
        // the timeline graph's two destinations, joined as the graph joins them (NavDestinationContent3, NavGraphContent 0)
        compose.setContent {
            viewModel.showHint.collectAsState()
            if (timelineShown.value) {
                val nav = rememberNavController()
                val openFirstMission = NavControllerAction(nav, 1)
                NavHost(nav, "timeline") {
                    composable("timeline") { MissionRoute({ _, _ -> }, { openFirstMission() }, viewModel, {}) }
                    composable(NavigationDetailScreen.route()) { ScaffoldScreens.screenWithViewModel({ nav.popBackStack() }, firstMission) }
                }
            }
        }
        // the main thread runs the view model's update (waitUntil alone doesn't run the main looper's tasks here)
        compose.waitUntil(20_000) { shadowOf(android.os.Looper.getMainLooper()).idle(); viewModel.showHint.value }
        timelineShown.value = true

        compose.waitUntil(20_000) { compose.onAllNodesWithText("Create a mission").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Start a mission").performClick()
        // back on the timeline, which no longer sends the user to the page
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Create a mission").fetchSemanticsNodes().isEmpty() }
        compose.waitForIdle()
        assertEquals(false, viewModel.showHint.value)
        // the page saved the first mission: its default goal, three hours of device use, is on today's card
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Daily goal: 3h 0m").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun todaysMissionIsOnTheDaysCard() {
        val viewModel = homeWith()
        // a 90-minute device-usage goal from today on, saved as the first-mission page saves it
        runBlocking { firstMissionViewModel().saveLoginMission(90L) }
        compose.setContent { MissionRoute({ _, _ -> }, {}, viewModel, {}) }

        compose.waitUntil(20_000) { compose.onAllNodesWithText("Daily goal: 1h 30m").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theLoadingDialogLeavesOnceThePermissionPagesHaveOpened() {
        val viewModel = homeWith()
        val component = app.generatedComponent() as AppComponent2
        // a sign-out's reset: the onboarding (the permission pages) is to be done again
        runBlocking { ClearSettingsUpdate(component.provideStatsRepository().owner.payload as UsageRepository)() }
        compose.setContent { MissionRoute({ _, _ -> }, {}, viewModel, {}) }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Bringing in your usage").fetchSemanticsNodes().isNotEmpty() }

        // the permission pages open (their view model marks the onboarding done)
        DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(ScheduleViewModel::class.java).get()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Bringing in your usage").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theTrackingBannerShowsOnlyWhileTrackingIsOff() {
        val viewModel = homeWith()
        val settings = (app.generatedComponent() as AppComponent2).provideDataStoreService()
        runBlocking { settings.setTrackingAllowed(true) }
        compose.setContent { MissionRoute({ _, _ -> }, {}, viewModel, {}) }
        compose.waitUntil(20_000) { shadowOf(android.os.Looper.getMainLooper()).idle(); viewModel.trackingAllowed.value == true }
        compose.waitForIdle()
        assertEquals(0, compose.onAllNodesWithText("Usage tracking is off.").fetchSemanticsNodes().size)

        runBlocking { settings.setTrackingAllowed(false) }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Usage tracking is off.").fetchSemanticsNodes().isNotEmpty() }
        // turned on again (here from the settings): the banner leaves
        runBlocking { settings.setTrackingAllowed(true) }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Usage tracking is off.").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aDayWithoutAMissionSaysSoUntilOneIsSaved() {
        val viewModel = homeWith()
        compose.setContent { MissionRoute({ _, _ -> }, {}, viewModel, {}) }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("No mission for this day").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, compose.onAllNodesWithText("not supported", substring = true).fetchSemanticsNodes().size)

        // a mission saved while the timeline is open shows on today's card
        runBlocking { firstMissionViewModel().saveLoginMission(60L) }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Daily goal: 1h 0m").fetchSemanticsNodes().isNotEmpty() }
    }
}
