/*
 * Runs the settings screen in a Compose rule alongside the tracking service, and checks the
 * lock-screen switch from both ends. Screen on, screen off and user-present broadcasts go through
 * screen(), and started activities are read from the application's shadow. One test switches the
 * mode on with the overlay permission granted and waits for the lock-screen activity. The other
 * refuses the permission and checks that the switch only opens the system overlay settings.
 */
package com.fenvarex.appdetox.qualitytimeforself.service

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.action.DefaultValueProvider
import app.core.AppComponent2
import app.core.DependencyContainer
import app.scheduler.LOCK_SCREEN_ACTIVITY
import app.ui.compose.SettingsRoute
import app.viewmodel.AlarmViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import host.withHostActivity

/** Lock-screen mode: switched on in the settings, the tracking service shows the lock screen when the screen turns on. */
@RunWith(RobolectricTestRunner::class)
class LockScreenModeTest {
    private val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
    val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = withHostActivity(rule) {
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        host.freshProcess()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    @Test
    fun switchedOnInTheSettingsTheServiceShowsTheLockScreenWhenTheScreenTurnsOn() {
        // The mode needs the phone permissions and "draw over other apps".
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS)
        ShadowSettings.setCanDrawOverlays(true)
        val component = app.generatedComponent() as AppComponent2
        // The settings home's view model as the DI builds it (MultiActionRoute passes DefaultValueProvider(18) for the type dialog).
        val viewModel = DependencyContainer(component, null, SavedStateHandle()).provider33.get() as AlarmViewModel
        rule.setContent { SettingsRoute({}, {}, {}, {}, {}, {}, {}, {}, viewModel, DefaultValueProvider(18)) }

        // The service is created without a start command. The 1.5 s sleep lets what onCreate
        // starts get going before any broadcast is sent.
        val controller = Robolectric.buildService(QTService::class.java).create()
        Thread.sleep(1_500)
        // With the mode off, the screen turning on shows nothing; the user unlocks and switches the mode on.
        screen(Intent.ACTION_SCREEN_ON, Intent.ACTION_USER_PRESENT)
        assertNull(shadowOf(app).nextStartedActivity)
        rule.onNodeWithText("Lock screen").performClick()
        // Waits up to 10 s for the click to reach the data store. The 500 ms sleep that follows
        // gives any late start time to appear before the assertion that none happened.
        rule.waitUntil(10_000) { runBlocking { component.provideDataStoreService().getDataStoreFlow().first().isLockScreenMode } }
        Thread.sleep(500)
        assertNull(shadowOf(app).nextStartedActivity)

        // Turning the screen off and on again is the trigger. No USER_PRESENT follows this time.
        screen(Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON)
        val until = System.currentTimeMillis() + 20_000
        var shown: Intent? = null
        // Polls for up to 20 s and drains the main looper on each pass. check throws "no lock
        // screen" on timeout.
        while (shown == null) {
            check(System.currentTimeMillis() < until) { "no lock screen" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            shown = shadowOf(app).nextStartedActivity
        }
        // The started activity's class must be the one named by LOCK_SCREEN_ACTIVITY.
        assertEquals(LOCK_SCREEN_ACTIVITY, shown.component!!.className)
        // a lock page already on top takes the next screen-on's start: none stacks on it
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP, shown.flags and (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        // Destroys the service so that its onDestroy runs before the test ends.
        controller.destroy()
    }

    @Test
    fun withoutDrawOverOtherAppsTheSwitchAsksForItAndTheModeStaysOff() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS)
        // The overlay permission is refused, so the switch's dialog offers Allow instead of
        // turning the mode on.
        ShadowSettings.setCanDrawOverlays(false)
        val component = app.generatedComponent() as AppComponent2
        val viewModel = DependencyContainer(component, null, SavedStateHandle()).provider33.get() as AlarmViewModel
        rule.setContent { SettingsRoute({}, {}, {}, {}, {}, {}, {}, {}, viewModel, DefaultValueProvider(18)) }

        rule.onNodeWithText("Lock screen").performClick()
        rule.onNodeWithText("Allow").performClick()

        // Allow must open the system's manage-overlay-permission screen.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        // The mode must not be stored as on while the permission is missing.
        assertFalse(runBlocking { component.provideDataStoreService().getDataStoreFlow().first().isLockScreenMode })
    }

    /**
     * Sends each broadcast in order, drains the main looper, and waits 300 ms so the service's
     * other threads can react before the next broadcast.
     */
    private fun screen(vararg actions: String) {
        for (action in actions) {
            app.sendBroadcast(Intent(action))
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(300)
        }
    }
}
