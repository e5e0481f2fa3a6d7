/*
 * Installs two launchable apps, builds the picker's view model through the app's DI map and shows
 * the picker route with a callback that records the chosen package. The test waits for the list to
 * load, picks Chat, presses Select and expects the callback to receive Chat's package name, not
 * its label.
 */
package app.ui.screens

import android.content.ComponentName
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.viewmodel.AppSelectViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import host.installLaunchableApps
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The mission editor's app picker (graph: MissionAppSelectScreen) on the DI's view model: the installed apps are listed, Select hands on the picked one. */
@RunWith(RobolectricTestRunner::class)
class MissionAppPickerTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theInstalledAppsAreListedAndThePickedOneIsHandedOn() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        // Binding Room's invalidation service is declared to fail, so the view model's database
        // works without it.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        installLaunchableApps(app, "com.example.chat" to "Chat", "com.example.maps" to "Maps")
        val component = app.generatedComponent() as AppComponent2
        val viewModel = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(AppSelectViewModel::class.java).get() as AppSelectViewModel
        // Stays null unless Select hands a package on; a null after the clicks fails the
        // assertion.
        var done: String? = null
        compose.setContent { AppSelectionScreen.AppSelectionRoute(viewModel) { done = it } }

        // The list loads off the composition, so Chat's row may not exist at first; waitUntil
        // polls for up to 10 seconds.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Chat").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Chat").performClick()
        compose.onNodeWithText("Select").performClick()

        assertEquals("com.example.chat", done)
    }
}
