package com.fenvarex.appdetox.qualitytime

import android.content.ComponentName
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import app.core.NavActionRunner
import app.core.NavCallbackAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.StandardTestDispatcher
import app.core.NavRouteAction
import app.navigation.ChooseLoginMethodScreen
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import app.ui.navigation.main.settings.SettingsDestination
import com.fenvarex.appdetox.qualitytime.initializer.WorkManagerInitializer
import org.junit.Assert.assertEquals
import server.QualityTimeServer
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.WallClockRunner
import android.os.SystemClock

/**
 * MainActivity's graph (AlertExtrasConverter): destinations and a bottom-bar tab that failed as the graph joins them.
 * The app reads the device's clock, as under the start command, so a day can pass. The composition's effects resume on
 * the main thread after their background work, as on a device (a standard test dispatcher).
 */
@RunWith(WallClockRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MainGraphRoutesTest {
    val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())
    private val server = QualityTimeServer()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
            shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
            host.freshProcess()
            WorkManagerInitializer().create(app)
            server.start(0)
            System.setProperty("qualitytime.server.url", server.url)
        }

        override fun after() { server.stop(); System.clearProperty("qualitytime.server.url") }
    }).around(rule)

    /** The graph's controller, as the host lifecycle's observer that NavController registers holds it. */
    private fun navController(): NavHostController {
        val registry = rule.activity.lifecycle
        val observers = registry.javaClass.getDeclaredField("observerMap").apply { isAccessible = true }.get(registry) as Iterable<*>
        val observer = observers.map { (it as Map.Entry<*, *>).key!! }.single { it.javaClass.name.contains("NavControllerImpl") }
        val impl = observer.javaClass.declaredFields.first().apply { isAccessible = true }.get(observer)!!
        return impl.javaClass.declaredFields.map { it.isAccessible = true; it.get(impl) }.filterIsInstance<NavHostController>().single()
    }

    /** Runs the graph's own [action] on its controller (past the start destination's login check), then waits for [text]. */
    private fun open(text: String, action: (NavHostController) -> Any) {
        // Frames by hand: the timeline's loading dialog animates for as long as it shows
        rule.mainClock.autoAdvance = false
        rule.waitUntil(20_000) { rule.mainClock.advanceTimeBy(100); shadowOf(Looper.getMainLooper()).idle(); runCatching { navController() }.isSuccess }
        rule.runOnUiThread { action(navController()) }
        waitFor(text)
    }

    private fun waitFor(text: String, substring: Boolean = false) = rule.waitUntil(20_000) {
        rule.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theTimelineTabOpensTheTimeline() {
        // A tab's start shows the bottom bar; the timeline's start route has a required-looking newUser argument
        open("Dark mode") { it.navigate(SettingsDestination.SettingsScreen.route()) }
        rule.onNodeWithContentDescription("Timeline").performClick()
        waitFor("Dashboard")
        assertEquals(false, navController().currentBackStackEntry!!.arguments!!.getBoolean("newUser", true))
    }

    @Test
    fun theAccountsShareSheetShowsItsSummaries() = open("Share today's summary") { NavRouteAction(it, 25)() }

    /** The editor's permitted apps open the picker (PermittedAppsScreen) with the apps chosen before, its JSON argument. */
    @Test
    fun thePermittedAppsPickerOpensWithTheAppsChosenBefore() =
        open("Select apps (2)") { NavCallbackAction(it, 10)(androidx.compose.runtime.mutableStateListOf("com.example.alpha", "com.example.game")) ?: Unit }

    @Test
    fun addProfileOpensTheBreakProfileEditor() = open("New profile") { NavActionRunner(it, 9)() }

    @Test
    fun theSettingsTermsOfUseSheetShowsThePage() {
        // From the settings (the login behind the start destination names the terms too)
        open("Dark mode") { it.navigate(SettingsDestination.SettingsScreen.route()) }
        rule.runOnUiThread { NavRouteAction(navController(), 13)() }
        waitFor("Terms of use of this test server", substring = true)
    }

    /** A listed profile's sheet (SellaRelSelectScreen) starts a break now: Start opens the time picker (TakeABreakWithProfileScreen), its button starts the break. */
    @Test
    fun aProfilesSheetStartsABreakForThePickedTime() {
        val component = (RuntimeEnvironment.getApplication() as QualityTimeApplication).generatedComponent() as app.core.AppComponent2
        open("Start") { NavCallbackAction(it, 8)(7L) ?: Unit }
        rule.onNodeWithText("Start").performClick()
        waitFor("30")
        // the picker's button carries an empty label
        rule.onAllNodes(hasClickAction() and hasText("")).onLast().performClick()
        rule.waitUntil(20_000) {
            rule.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            kotlinx.coroutines.runBlocking { component.provideDataStoreService().getDataStoreFlow().first().lock.id } != -1L
        }
    }

    @Test
    fun aTabTappedOnTheNextDayOpens() {
        open("Dark mode") { it.navigate(SettingsDestination.SettingsScreen.route()) }
        // a day passes on the device's clock, then the Statistics tab is tapped
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 24 * 60 * 60 * 1000L)
        rule.onNodeWithContentDescription("Statistics").performClick()
        waitFor("Daily")
        repeat(10) { rule.mainClock.advanceTimeBy(100); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(true, navController().currentDestination?.route?.contains("Statistics"))
    }

    /** Signed out, the register page's Back (NavigationActionHandler 4) goes back to the login methods. */
    @Test
    fun theRegisterPagesBackGoesBackToTheLoginMethods() {
        for (text in listOf("Log in with email", "Register")) { waitFor(text); rule.onNodeWithText(text).performClick() }
        rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription("Back").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("Log in with Google")
        assertEquals(ChooseLoginMethodScreen.route, navController().currentDestination?.route)
    }

    /** The sent reset link's message ends on the login methods (NavigationActionHandler 5). */
    @Test
    fun theResetsEndGoesBackToTheLoginMethods() {
        server.addAccount("me@example.org", "secret1")
        for (text in listOf("Log in with email", "Forgot password?")) { waitFor(text); rule.onNodeWithText(text).performClick() }
        rule.onNode(hasSetTextAction()).performTextInput("me@example.org")
        rule.onNodeWithText("Send reset link").performClick()
        waitFor("A link to reset your password was sent to this email.")
        waitFor("Log in with Google")
        assertEquals(ChooseLoginMethodScreen.route, navController().currentDestination?.route)
    }
}
