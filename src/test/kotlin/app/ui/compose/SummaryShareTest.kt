/*
 * Shares today's summary through the app's real dependency graph and the summary screen. The test
 * taps the share row after moving the clock past the tap guard. It waits for the close callback,
 * then unwraps the chooser intent to read the shared text. Firebase must already be set up by the
 * application, because the row logs an event.
 */
package app.ui.compose

import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.viewmodel.SettingsViewModel2
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The summary share sheet: a summary row shares that day's usage text through the chooser, then the sheet closes. */
@RunWith(RobolectricTestRunner::class)
class SummaryShareTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun todaysSummaryIsSharedAsText() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        // The row logs its event to Firebase Analytics.
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        val component = app.generatedComponent() as AppComponent2
        val viewModel = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(SettingsViewModel2::class.java).get() as SettingsViewModel2
        var closed = 0
        // Counting closes lets the test wait until sharing has finished before reading the started
        // activity.
        compose.setContent { SummaryScreen(onPopBackStack = { closed++ }, viewModel = viewModel, onClickShareTopApps = {}) }

        // The rows ignore taps in the first half second of the clock (safeClickable).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        compose.onNodeWithText("Share today's summary").performClick()
        compose.waitUntil(10_000) { closed == 1 }

        // The chooser is started through the application, so it is read from the application's
        // shadow.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real share intent in EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The database is fresh, so the text shows zero minutes and zero unlocks.
        assertEquals("Today: 0m of screen time, 0 unlocks", shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
