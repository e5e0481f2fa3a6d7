/*
 * Exercises the excluded-apps picker on the app's real dependency graph, with two launchable apps
 * installed through a shared host helper. The first test ticks one app, confirms through Done and
 * then OK, and waits for the close callback. It then reads the stored exclusions back through the
 * view model's flow. The second test only ticks two apps and checks the counter in the title,
 * without saving anything.
 */
package app.ui.compose

import android.content.ComponentName
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.viewmodel.HistoryViewModel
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

/** The excluded-apps picker (graph case 2): the installed apps are listed, the title counts the ticked ones, the picked one is saved as excluded after the confirm dialog, and the picker closes. */
@RunWith(RobolectricTestRunner::class)
class ExcludedAppsPickerTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun pickedAppIsSavedAsExcluded() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        // Two apps are installed so that a ticked app and an unticked one can be told apart in the
        // saved list.
        installLaunchableApps(app, "com.example.chat" to "Chat", "com.example.maps" to "Maps")
        val component = app.generatedComponent() as AppComponent2
        val viewModel = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(HistoryViewModel::class.java).get() as HistoryViewModel
        var closed = 0
        compose.setContent { AppNameScreens.AppNameRoute(viewModel) { closed++ } }

        // The app list is loaded asynchronously from the package manager, so the test waits for a
        // label before tapping.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Maps").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Maps").performClick()
        // Done only opens the confirm dialog; the save and the close happen on OK.
        compose.onNodeWithText("Done").performClick()
        compose.onNodeWithText("OK").performClick()
        compose.waitUntil(10_000) { closed == 1 }

        // The flow can first emit the empty list from before the save, and first { it.isNotEmpty()
        // } skips it. withTimeout makes a missing save fail after 10 s instead of hanging the
        // test.
        val excluded = runBlocking { withTimeout(10_000) { viewModel.entriesFlow.first { it.isNotEmpty() } } }
        // Only Maps was ticked, so the list must hold exactly its package name and not Chat's.
        assertEquals(listOf("com.example.maps"), excluded)
    }

    @Test
    fun theTitleCountsTheTickedApps() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        installLaunchableApps(app, "com.example.chat" to "Chat", "com.example.maps" to "Maps")
        val component = app.generatedComponent() as AppComponent2
        val viewModel = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(HistoryViewModel::class.java).get() as HistoryViewModel
        compose.setContent { AppNameScreens.AppNameRoute(viewModel) {} }

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Maps").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Maps").performClick()
        compose.onNodeWithText("Chat").performClick()

        // Two different apps were tapped once each, so the title reads "2 selected". No save is
        // involved, so no close callback is needed here.
        compose.onNodeWithText("2 selected").assertExists()
    }
}
