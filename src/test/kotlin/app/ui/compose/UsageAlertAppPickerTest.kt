/*
 * Runs the usage-alert app picker on the app's real dependency graph, with two launchable apps
 * installed through a shared host helper. The test ticks one app and confirms with the Done icon.
 * It then reads the alerted packages from the view model's alertsState flow and checks that the
 * close callback ran once. The view model comes from the Hilt map that DependencyContainer builds
 * over the generated component.
 */
package app.ui.compose

import android.content.ComponentName
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.viewmodel.UsageAlertViewModel2
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import host.installLaunchableApps

/** Usage alerts' app picker (graph case 8): the installed apps are listed, the picked ones get an app alert and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class UsageAlertAppPickerTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun pickedAppGetsAnAppAlert() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        // Room's multi-instance invalidation service isn't bindable under Robolectric.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        // Two apps are installed so the saved alerts can be shown to hold only the ticked one.
        installLaunchableApps(app, "com.example.chat" to "Chat", "com.example.maps" to "Maps")
        val component = app.generatedComponent() as AppComponent2
        val viewModel = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(UsageAlertViewModel2::class.java).get() as UsageAlertViewModel2
        var closed = 0
        // The close lambda counts how often the screen asks to close.
        compose.setContent { ScreenHost.ScreenWithViewModel(viewModel) { closed++ } }

        // The app list loads asynchronously, so the test waits for a label before tapping it.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Maps").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Maps").performClick()
        compose.onNodeWithContentDescription("Filled.Done").performClick()

        // first { it.isNotEmpty() } skips an empty emission from before the save. withTimeout
        // makes the test fail after 10 s if nothing is saved.
        val alerted = runBlocking { withTimeout(10_000) { viewModel.alertsState.first { it.isNotEmpty() } } }
        assertEquals(listOf("com.example.maps"), alerted)
        // The close count is read only after the alert is seen in the flow.
        assertEquals(1, closed)
    }
}
