/*
 * Drives MainActivity under Robolectric with a hand-driven Compose clock. It checks that the
 * take-a-break link reaches the screen showing "Break profiles", both when the link starts the
 * activity and when it arrives at a running one. The rule chain resets process state, initialises
 * WorkManager and starts a local server before the compose rule runs, and it stops the server
 * afterwards. In both paths the activity starts a new one for the link. restarted catches that
 * start, tears down the old controller and builds a new activity from the intent it caught.
 */
package com.fenvarex.appdetox.qualitytime

import android.Manifest
import android.app.AppOpsManager
import android.os.PowerManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.core.AppComponent2
import com.fenvarex.appdetox.qualitytime.initializer.WorkManagerInitializer
import host.apiClient
import host.registerEmail
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import server.QualityTimeServer

/** The take-a-break deep link (a scheduled break's end, the launcher's shortcut) opens MainActivity on the TakeABreak tab. */
@RunWith(RobolectricTestRunner::class)
class TakeABreakLinkTest {
    /**
     * An empty rule: activities come from Robolectric.buildActivity, and the rule only drives the
     * clock and finds nodes.
     */
    val rule = createEmptyComposeRule()
    private val server = QualityTimeServer()
    private val app = RuntimeEnvironment.getApplication() as QualityTimeApplication

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
            host.freshProcess()
            WorkManagerInitializer().create(app)
            // Port 0 lets the server take any free port, and its url is then published through a
            // system property.
            server.start(0)
            System.setProperty("qualitytime.server.url", server.url)
        }

        // Stops the server and clears its url property once the compose rule has finished.
        override fun after() { server.stop(); System.clearProperty("qualitytime.server.url") }
    }).around(rule)

    /** Lets [activity]'s frames run until [text] shows (or fails after 20 s). */
    private fun waitFor(text: String) = rule.waitUntil(20_000) {
        // autoAdvance is off in the test, so frames run only when the clock is moved by hand, here
        // 100 ms on each check.
        rule.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The explicit class name makes the intent start MainActivity directly; NEW_TASK, CLEAR_TOP
     * and SINGLE_TOP are the flags the link comes with in this test.
     */
    private fun link() = Intent(Intent.ACTION_VIEW, Uri.parse("qualitytime://${app.packageName}/TakeABreakScreen"))
        .setClassName(app, "com.fenvarex.appdetox.qualitytime.MainActivity")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

    /** The task the graph restarts for a link that came with NEW_TASK (it finishes the activity), as the device starts it. */
    private fun restarted(controller: ActivityController<MainActivity>): ActivityController<MainActivity> {
        // Polls until the current activity has started another one, advancing frames and draining
        // the main looper on each check.
        rule.waitUntil(20_000) {
            rule.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).peekNextStartedActivity() != null
        }
        // nextStartedActivity removes the intent it returns, so the next call of restarted waits
        // for a fresh start.
        val next = shadowOf(app).nextStartedActivity
        assertEquals("qualitytime://${app.packageName}/TakeABreakScreen", next.dataString)
        // The old activity goes through the end of its life before the new one is set up.
        controller.pause().stop().destroy()
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    @Test
    fun theLinkOpensTheTakeABreakTabOnAColdStartAndOnANewIntent() {
        val component = app.generatedComponent() as AppComponent2
        runBlocking {
            // Registers an account on the local server and passes the result to the repository. It
            // then turns off the flag for the create-default-mission screen.
            component.provideAppInfoRepository13().execute(apiClient(server).registerEmail("me@example.org"))
            component.provideAppInfoRepository13().setShowCreateDefaultMissionScreen(false)
        }
        // the device's grants that the start's permission check asks for
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        // From here on, frames run only through advanceTimeBy in waitFor and restarted.
        rule.mainClock.autoAdvance = false

        // Cold start: the scheduled break's end opens the app with the link
        val cold = restarted(Robolectric.buildActivity(MainActivity::class.java, link()).setup())
        // The restarted activity has 20 s to reach the tab whose text is "Break profiles".
        waitFor("Break profiles")
        cold.pause().stop().destroy()

        // The app runs on its timeline when the link comes (onNewIntent)
        val running = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("Dashboard")
        // newIntent delivers the link to the running activity, which must then make the start that
        // restarted waits for.
        running.newIntent(link())
        restarted(running)
        waitFor("Break profiles")
    }
}
