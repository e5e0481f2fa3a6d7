package com.fenvarex.appdetox.qualitytime

import android.content.ComponentName
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import app.ui.navigation.main.settings.SettingsDestination
import com.fenvarex.appdetox.qualitytime.initializer.WorkManagerInitializer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.QualityTimeServer
import start.WallClockRunner

/** MainActivity's graph across midnight (the app reads the device's clock, as under the start command): a tab opens and stays. */
@RunWith(WallClockRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MainGraphNewDayTest {
    val rule = createAndroidComposeRule<MainActivity>()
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

    private fun waitFor(text: String) = rule.waitUntil(20_000) {
        rule.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aTabTappedOnTheNextDayOpens() {
        rule.mainClock.autoAdvance = false
        rule.waitUntil(20_000) { rule.mainClock.advanceTimeBy(100); shadowOf(Looper.getMainLooper()).idle(); runCatching { navController() }.isSuccess }
        rule.runOnUiThread { navController().navigate(SettingsDestination.SettingsScreen.route()) }
        waitFor("Dark mode")

        // a day passes on the device's clock, then the Statistics tab is tapped
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 24 * 60 * 60 * 1000L)
        rule.onNodeWithContentDescription("Statistics").performClick()
        waitFor("Daily")
        repeat(10) { rule.mainClock.advanceTimeBy(100); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(true, navController().currentDestination?.route?.contains("Statistics"))
    }
}
