/*
 * Opens one app's usage screen on a view model whose saved state names the package and label, then
 * adds a 30-minute daily alert through the dialog. The outcome depends on the overlay permission
 * set before openScreen. When it is granted, the alert is saved and read back from the view
 * model's usageAlert. When it is refused, the overlay settings activity is started and nothing is
 * stored for the package. The screen's alarm button is checked to call the daily-alerts callback.
 */
package app.usage.ui

import android.content.ComponentName
import android.provider.Settings
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.viewmodel.AppUsageViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** An app's usage screen (the statistics' detail) on its view model from the app's DI: a usage alert is set there, and only with the overlay permission. */
@RunWith(RobolectricTestRunner::class)
class AppUsageScreenTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Each test sets the overlay permission before calling this, since the helper already adds the
     * alert; onClickDailyAlerts is passed through to the screen.
     */
    private fun openScreen(onClickDailyAlerts: () -> Unit = {}): AppUsageViewModel {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        // The view model reads these keys as a navigation route would hand them; the label is what
        // the waitUntil below looks for.
        val saved = SavedStateHandle(mapOf("packageName" to "com.example.chat", "appName" to "Chat"))
        val viewModel = DependencyContainer(component, ModuleHolder(component), saved).hiltViewModelMap
            .getValue(AppUsageViewModel::class.java).get() as AppUsageViewModel
        compose.setContent { UsageAlertScreens.showQualityTimeScreen({}, viewModel, onClickDailyAlerts) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Chat").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Add alert").performClick()
        compose.onNodeWithText("Minutes a day").performTextInput("30")
        compose.onNodeWithText("OK").performClick()
        return viewModel
    }

    @Test
    fun anAlertOfMinutesADayIsSavedForTheApp() {
        ShadowSettings.setCanDrawOverlays(true)
        val viewModel = openScreen()

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Remove alert").fetchSemanticsNodes().isNotEmpty() }
        // Set only once the save completes; the wait for Remove alert comes first so the value
        // isn't read before then.
        val alert = viewModel.usageAlert.value!!
        assertEquals(listOf("com.example.chat", 30L, true), listOf(alert.packageName, alert.value, alert.enabled))
    }

    @Test
    fun withoutTheOverlayPermissionItsSettingsOpenInstead() {
        ShadowSettings.setCanDrawOverlays(false)
        val viewModel = openScreen()

        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened.action)
        // Lets pending work settle before the store is read, so a late save would show up as a
        // non-null alert.
        compose.waitForIdle()
        assertNull(runBlocking { viewModel.categoryFilter.observeAlertForPackage("com.example.chat").first() })
    }

    @Test
    fun theAlarmButtonOpensTheDailyAlerts() {
        ShadowSettings.setCanDrawOverlays(true)
        var opened = false
        openScreen { opened = true }

        compose.onNodeWithContentDescription("Filled.Alarm").performClick()
        assertTrue(opened)
    }
}
