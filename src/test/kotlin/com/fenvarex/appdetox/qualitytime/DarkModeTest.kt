/*
 * Creates MainActivity, then gets the Settings view model from the DI's view-model map and flips
 * the dark theme switch both ways. After each flip it polls the main looper until the app-wide
 * night mode changes and, for the switch on, until the activity's configuration turns night too.
 */
package com.fenvarex.appdetox.qualitytime

import android.content.ComponentName
import android.content.res.Configuration
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.viewmodel.AlarmViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings' dark mode switch (stored darkThemeEnabled) turns the running app dark and back, through MainActivity's start-up. */
@RunWith(RobolectricTestRunner::class)
class DarkModeTest {
    private val app = RuntimeEnvironment.getApplication() as QualityTimeApplication

    /**
     * The default night mode is process-wide static state, so it is reset after the test so that
     * other tests don't start in night mode.
     */
    @After
    fun reset() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /**
     * Polls for up to 20 s, idling the main looper and sleeping 20 ms between checks. It returns
     * quietly on timeout, and the assertion that follows reports the failure.
     */
    private fun waitFor(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theStoredSwitchSetsTheAppsNightModeBothWays() {
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        // The activity is set up before the switch changes, so the new mode has to reach a screen
        // that is already running.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val component = app.generatedComponent() as AppComponent2
        // the Settings switch's own view model, as the DI gives it
        val settings = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(AlarmViewModel::class.java).get() as AlarmViewModel

        settings.onChangeDarkThemeEnabled(true)
        waitFor { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Infix and binds tighter than ==, so only uiMode's night bits are compared.
        waitFor { activity.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES }
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)

        settings.onChangeDarkThemeEnabled(false)
        // Switching off gives FOLLOW_SYSTEM, not MODE_NIGHT_NO, and the configuration is not
        // checked on the way back.
        waitFor { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM }
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        activity.pause().stop().destroy()
    }
}
