package com.fenvarex.appdetox.qualitytime

import android.Manifest
import android.app.AppOpsManager
import android.content.ComponentName
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher.Companion.keyNotDefined
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.WorkManager
import app.core.AppComponent2
import app.data5.clear
import app.data5.getNewUser
import com.fenvarex.appdetox.qualitytime.initializer.WorkManagerInitializer
import host.DeviceCredentialService
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.QualityTimeServer

/**
 * A login after Log out, with the permissions still granted, as MainActivity's graph joins it. The
 * composition's effects resume on the main thread after their background work, as on a device (a standard test dispatcher).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp", shadows = [DeviceCredentialService::class])
class ReturningLoginTest {
    val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())
    private val server = QualityTimeServer()
    private val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
    // a Google account with its profile and a report backed up an hour ago
    private val account = QualityTimeServer.Account(100L, "me@gmail.com", null, "GOOGLE", DeviceCredentialService.subject("me@gmail.com"))

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
            // the app's main process (where WorkManager runs its workers), with the network up
            start.Device.started(app)
            host.freshProcess()
            WorkManagerInitializer().create(app)
            server.start(0)
            System.setProperty("qualitytime.server.url", server.url)
            val hourAgo = System.currentTimeMillis() - 3_600_000L
            account.gender = "FEMALE"
            account.yearOfBirth = 1990
            account.reports["r1"] = 1L to mapOf("uid" to "r1", "packageName" to "com.example.alpha", "appName" to "Alpha",
                "gmtStart" to hourAgo, "gmtEnd" to hourAgo + 600_000L)
            server.accounts[account.userId] = account
            // the phone: its Google account, android_id and push registration, and the grants the permission pages ask for
            DeviceCredentialService.googleAccount = account.email
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
            host.givePushToken(app, "push-1")
            shadowOf(app.getSystemService(AppOpsManager::class.java))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
            shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // the settings as Log out leaves them
            runBlocking { (app.generatedComponent() as AppComponent2).provideDataStoreService().clear() }
        }

        override fun after() {
            server.stop()
            System.clearProperty("qualitytime.server.url")
            DeviceCredentialService.googleAccount = null
        }
    }).around(rule)

    /** Frames by hand (the Timeline's loading dialog animates while it shows) until [done], for 60 s at most. */
    private fun settle(done: () -> Boolean) = runCatching {
        rule.waitUntil(60_000) { rule.mainClock.advanceTimeBy(100); shadowOf(Looper.getMainLooper()).idle(); done() }
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Google's sign-in finds the existing account: its backup is restored, and the Timeline's loading dialog closes. */
    @Test
    fun aReturningGoogleUsersBackupIsRestoredOnTheTimeline() {
        rule.mainClock.autoAdvance = false
        settle { shown("Log in with Google") }
        rule.onNodeWithText("Log in with Google").performClick()
        settle { account.restoredReports == 1 && shown("Dashboard") && !shown("Bringing in your usage") }

        assertEquals(1, account.restoredReports)
        assertEquals(true, shown("Dashboard"))
        assertEquals(false, shown("Bringing in your usage"))
    }

    /** A new Google account's register pages end on the Timeline with its first load queued and no loading dialog. */
    @Test
    fun aNewGoogleAccountsRegisterEndsOnTheTimelineWithItsFirstLoad() {
        DeviceCredentialService.googleAccount = "other@gmail.com"
        rule.mainClock.autoAdvance = false
        settle { shown("Log in with Google") }
        rule.onNodeWithText("Log in with Google").performClick()
        // the consent page's arrow, then the gender and birth year page's (a clickable node with no text or description)
        val arrows = rule.onAllNodes(hasClickAction() and keyNotDefined(SemanticsProperties.Text) and
            keyNotDefined(SemanticsProperties.ContentDescription))
        val forward = { (0 until arrows.fetchSemanticsNodes().size).map { arrows[it] }.first { it.isDisplayed() }.performClick() }
        settle { shown("app1.html") }
        forward()
        settle { shown("FEMALE") && !shown("app1.html") }
        forward()
        val firstLoad = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("LoadInitialDataWorker").get() }
        settle { shown("Dashboard") && firstLoad().isNotEmpty() && !shown("Bringing in your usage") }

        assertEquals(true, shown("Dashboard"))
        assertEquals(false, shown("Bringing in your usage"))
        // the flag that keeps the dialog up is cleared, and the new user's first load queued
        assertEquals(false, runBlocking { (app.generatedComponent() as AppComponent2).provideDataStoreService().getNewUser() })
        assertEquals(1, firstLoad().size)
    }
}
