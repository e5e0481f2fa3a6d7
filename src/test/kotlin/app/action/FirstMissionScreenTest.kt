/*
 * Drives the first-mission page in Robolectric on the app's own Hilt component. It takes
 * UiStateViewModel from the component's view-model map, composes the page with a leave callback
 * that only sets a flag, clicks the start button, waits for that flag, and then checks that the
 * view model's secondary state holds content.
 */
package app.action

import android.content.ComponentName
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.ui.compose2.ContentResult
import app.viewmodel.UiStateViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The first-mission page (the graph's ScaffoldScreens.screenWithViewModel on the component's UiStateViewModel): its button
 * stores that the page need not show again, and once stored the page is left.
 */
@RunWith(RobolectricTestRunner::class)
class FirstMissionScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theOfferIsStoredAsSeenAndThePageLeft() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        // Declared unbindable, Robolectric fails any bind to Room's multi-instance invalidation
        // service instead of treating it as bound.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        val viewModels = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        val viewModel = viewModels.getValue(UiStateViewModel::class.java).get() as UiStateViewModel
        var left = false
        compose.setContent { ScaffoldScreens.screenWithViewModel({ left = true }, viewModel) }

        compose.onNodeWithText("Create a mission").assertExists()
        compose.onNodeWithText("Start a mission").performClick()
        // Waits up to ten seconds for the leave callback; waitUntil throws if the flag never turns
        // true.
        compose.waitUntil(10_000) { left }
        assertTrue(viewModel.secondaryStateFlow.value is ContentResult<*>)
    }
}
