/*
 * Checks in Robolectric, with Firebase Analytics really started, that screens log the expected
 * analytics events once shown or acted on. Before each test, the rule chain around the compose
 * rule grants network permissions, makes the "FA" tag loggable and starts Firebase. Events are
 * recovered by parsing Firebase's "Logging event" lines out of ShadowLog. Because the analytics
 * worker logs on its own thread, each test polls by idling the main looper and sleeping until the
 * events appear or the tries run out.
 */
package app.analytics

import android.app.Application
import android.content.ComponentName
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.sellarel.ui.ScheduledLockRoute
import app.ui.compose.UsageAlertsScreens
import app.viewmodel.HomeViewModel2
import app.viewmodel.ScheduleViewModel2
import dagger.hilt.android.internal.modules.ApplicationContextModule
import android.os.Looper
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.test.core.app.ApplicationProvider
import app.block.ui.TimerSheet
import app.lock.model.IconType
import app.lock.model.LockType
import app.model.ImmediateLock
import app.model.Lock
import app.model.LockWithProfile
import app.sellarel.ui.LockContent
import app.sellarel.ui.ScheduleScreen
import app.sellarel.ui.SellaRelEditorContent
import app.sellarel.ui.TimePickerContent
import app.ui.compose.AccountSettingsContent
import app.ui.compose.PremiumScreenContent
import app.ui.compose.ScreenHost
import app.ui.compose2.CompositionLocals
import app.ui.compose2.ContentResult
import app.ui.compose2.EmptyState
import app.ui.compose2.IdleState
import app.ui.compose2.ShowTitleEditDialog
import app.ui.screens.AppSelectionScreen
import com.fenvarex.appdetox.qualitytime.core.model.TypedLock
import host.startFirebase
import host.withHostActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dashboard.MissionScreen
import app.model.TimelineData
import java.time.LocalDate
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** Each screen logs its page or pop-up event once it is shown (the first commit's Java trackers, started by the screens' effects). */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox, like a fresh process: earlier tests leave Firebase's singletons started.
@Config(application = Application::class, instrumentedPackages = ["app.analytics"])
class PageEventsTest {
    val rule = createComposeRule()

    // Firebase Analytics logs in-app, to Logcat's "FA" tag.
    @get:Rule
    val chain: RuleChain = withHostActivity(rule) {
        // This is the plain Application named in @Config, not the app's own class.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // a device grants these normal permissions at install; Robolectric leaves them to the test
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE)
        // Makes Log.isLoggable report true for "FA" at every level, so logging guarded by that
        // check writes the lines events() parses.
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        startFirebase(app)
    }

    /**
     * Keeps, in log order, the name after "name=" in each matching message; for example,
     * "...name=break_page" gives "break_page". Messages that are null or do not match are dropped.
     */
    private fun events() = ShadowLog.getLogs().mapNotNull { Regex("Logging event: origin=app,name=([a-z_0-9]+)").find(it.msg ?: "")?.groupValues?.get(1) }
    /**
     * As a set this loses order and repeats, so the tests that check order use events().
     */
    private fun logged() = events().toSet()

    @Test
    fun eachScreenLogsItsEventWhenShown() {
        val breakLock = LockWithProfile(null, ImmediateLock(Lock(null, LockType.IMMEDIATE_LOCK, "", null, true, 1L, -1L), 1_800_000L))
        rule.setContent {
            // Screens read the activity from LocalActivity; the host is cast to ComponentActivity,
            // which throws if it is another kind.
            CompositionLocalProvider(CompositionLocals.LocalActivity provides LocalContext.current as ComponentActivity) { Column {
                AccountSettingsContent({ null }, EmptyState, {}, {}, {}, {}, {}, {}, {})
                TimePickerContent(IdleState, IdleState, { null }, { _, _ -> }, null, {})
                PremiumScreenContent({ false }, { IdleState }, {}, {}, { _, _ -> }, {})
                ScreenHost.ScreenContent({ null }, IdleState, { mutableStateListOf<String>() }, {})
                ShowTitleEditDialog({ "" }, {}, onShowTitleDialogChange = {})
                AppSelectionScreen.AppSelectionContent({ null }, IdleState, {}, {})
                ScheduleScreen.ScheduleScaffold({ emptyList() }, mutableStateListOf(), {}, {}, {})
                LockContent(flowOf(PagingData.empty<TypedLock>()).collectAsLazyPagingItems(), flowOf(PagingData.empty<app.model.SellaRelWithLocks>()).collectAsLazyPagingItems(), 0L, { false }, false, {}, {}, {}, {}, {}, {}, {})
                TimerSheet(IdleState, emptyList<Any>(), false, breakLock, mutableStateListOf(), {}, {})
                SellaRelEditorContent(null, false, true, true, { "" }, { false }, { false }, { false }, { false }, { 0L }, { false },
                    { null }, { null }, { mutableListOf() }, { IconType.Work }, { false }, { IdleState }, { IdleState }, { false },
                    {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {})
            } }
        }
        // Twelve names; the check below ignores their order and any repeats.
        val expected = setOf("setting_account_page", "break_time_pop", "setting_premium_page", "alert_app_plus_pop", "sc_break_profile_title_pop", "mission_set_app_list", "profile_app_list",
            "break_page", "break_process_app_list", "break_new_save", "profile_blocknoti_pop", "profile_blockcall_pop")
        rule.waitForIdle()
        // the analytics worker logs on its own thread; its service connection comes through the main looper
        repeat(100) { if (!logged().containsAll(expected)) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        // Intersecting ignores any other events that were logged. The poll above stops once all
        // twelve appear or after 100 rounds of about 100 ms, so a missing name fails here rather
        // than hanging.
        assertEquals(expected, logged() intersect expected)
    }

    @Test
    fun theBreakTimeWheelsLogTheirSwipeAndHandOnTheTime() {
        val times = mutableListOf<Pair<Int, Int>>()
        rule.setContent {
            CompositionLocalProvider(CompositionLocals.LocalActivity provides LocalContext.current as ComponentActivity) {
                // Hour 9 and minute 30 arrive as content; the callback records each pair it is
                // handed.
                TimePickerContent(ContentResult(9), ContentResult(30), { null }, { hour, minute -> times += hour to minute }, null, {})
            }
        }
        rule.waitForIdle()
        repeat(100) { if ("break_time_swipe" !in logged()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        assertTrue("break_time_swipe" in logged())
        // No touch input is sent, so the single pair is the starting 9:30 handed on; a second call
        // would fail this check.
        assertEquals(listOf(9 to 30), times)
    }

    /** The app's view models, from its component on this test's Application. */
    private fun viewModels() = run {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        // The Application here has no generatedComponent to take, so the component is built
        // directly on it.
        val component = AppComponent2(ApplicationContextModule(app))
        // Maps each view-model class to a provider; getValue throws if the class is absent, and
        // get() builds the instance.
        DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
    }

    /**
     * Polls up to 100 times, idling the main looper and sleeping 100 ms while the event is
     * missing. On timeout it returns quietly and leaves the failure to the caller's assertion.
     */
    private fun waitFor(event: String) {
        repeat(100) { if (event !in logged()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
    }

    @Test
    fun theScheduledBreakEditorLogsItsPageItsTimePickerByItsEndAndItsProfileSheet() {
        val editor = viewModels().getValue(ScheduleViewModel2::class.java).get() as ScheduleViewModel2
        rule.setContent {
            CompositionLocalProvider(CompositionLocals.LocalActivity provides LocalContext.current as ComponentActivity) { ScheduledLockRoute({}, editor) }
        }
        waitFor("sc_break_page")
        // the start time's picker, closed, then the profile sheet
        rule.onNodeWithText("19:00").performClick()
        waitFor("sc_break_profile_start_pop")
        rule.onNodeWithText("Cancel").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Change").performClick()
        rule.waitForIdle()
        waitFor("sc_profile_list")
        // Only sc_ events are compared, so other screens' events do not count. Repeats pass
        // because this is a set, but any extra sc_ event fails.
        assertEquals(setOf("sc_break_page", "sc_break_profile_start_pop", "sc_profile_list"), logged().filter { it.startsWith("sc_") }.toSet())
    }

    @Test
    fun theUsageAlertsPageLogsItsPage() {
        val viewModel = viewModels().getValue(HomeViewModel2::class.java).get() as HomeViewModel2
        rule.setContent { UsageAlertsScreens.UsageAlertsScreen({}, {}, viewModel) }
        waitFor("alert_page")
        assertTrue("alert_page" in logged())
    }

    @Test
    fun theTimelineLogsTodaysPageOnceAndYesterdaysWhenSwipedTo() {
        // One timeline day, back days before today as ISO date text, with an unknown mission
        // result and no entries.
        fun day(back: Long, total: Long) = TimelineData(LocalDate.now().minusDays(back).toString(), total, app.model.UnknownMissionResult(), kotlinx.collections.immutable.persistentListOf())
        // A MutableStateFlow, so the test can later swap in new paging data for the same screen.
        val days = MutableStateFlow(PagingData.from(listOf(day(0, 0L), day(1, 0L), day(2, 0L))))
        // a day's page asks WorkManager for its pull to refresh (the app's start-up initializes it)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Initialized only when nothing has done it yet, because WorkManager.initialize throws on
        // a second call.
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().build())
        rule.setContent {
            MissionScreen(days.collectAsLazyPagingItems(), { true }, false, false, false,
                LocalDate.now(), false, { false }, {}, { _, _ -> }, {}, {})
        }
        waitFor("today_page")
        // today's usage changes (its page is built anew), then the user swipes to yesterday
        days.value = PagingData.from(listOf(day(0, 60_000L), day(1, 0L), day(2, 0L)))
        rule.waitForIdle()
        rule.onRoot().performTouchInput { swipeRight() }
        waitFor("past1_page")
        // events() keeps order and repeats, so a second today_page after the rebuild would fail
        // this exact list.
        assertEquals(listOf("today_page", "past1_page"), events().filter { it.endsWith("_page") })
    }

    @Test
    fun theTimelineTabLogsItsExitWhenItStops() {
        // createUnsafe skips the registry's main-thread check, so the test can set its state
        // directly.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        rule.setContent {
            // The screen observes this owner instead of the host activity's lifecycle.
            CompositionLocalProvider(LocalLifecycleOwner provides owner) {
                MissionScreen(flowOf(PagingData.empty<TimelineData>()).collectAsLazyPagingItems(), { true }, false, false, false,
                    LocalDate.now(), false, { false }, {}, { _, _ -> }, {}, {})
            }
        }
        rule.waitForIdle()
        assertTrue("timeline_exit" !in logged())
        // the user leaves the tab (another app comes to the front)
        rule.runOnIdle { owner.registry.currentState = Lifecycle.State.CREATED }
        // Going from RESUMED to CREATED dispatches pause and then stop; the poll waits for the
        // exit event that follows.
        repeat(100) { if ("timeline_exit" !in logged()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        assertTrue("timeline_exit" in logged())
    }
}
