/*
 * Drives the break-duration picker with a ProfileViewModel built from the app's own dependency
 * component. The test waits for the default of 30 to show, taps the single clickable node and
 * waits for the view model's flagFlow to hold a ContentResult. The second test goes on to check
 * that the activity finishes and starts MainActivity on the TakeABreakScreen route.
 */
package app.sellarel.ui

import android.content.ComponentName
import androidx.compose.ui.test.hasClickAction
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.ui.compose2.ContentResult
import app.viewmodel.ProfileViewModel
import com.fenvarex.appdetox.qualitytime.MainActivity
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Take a break now (job 5): the duration picker starts at 30 minutes and saving it starts the break. */
@RunWith(RobolectricTestRunner::class)
class BreakDurationPickerTest {
    /**
     * The screen is set as content on this rule's ComponentActivity, whose finishing state and
     * next started activity the second test inspects.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun startFromThePicker(): ProfileViewModel {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        // Room's multi-instance invalidation service is declared unbindable on the shadow
        // application, so any bind to it fails.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        // The view model comes from the container's view-model map, built with an empty
        // SavedStateHandle.
        val viewModel = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(ProfileViewModel::class.java).get() as ProfileViewModel
        compose.setContent { TimePickerScreen(viewModel) }

        // Waits up to 10 s for the default duration of 30 to appear.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("30").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Schedule").assertExists()
        // onNode needs exactly one clickable node, so a second clickable node on the screen would
        // make this click fail.
        compose.onNode(hasClickAction()).performClick()
        // The save has finished once flagFlow holds a ContentResult.
        compose.waitUntil(10_000) { viewModel.flagFlow.value is ContentResult<*> }
        return viewModel
    }

    @Test
    fun savingTheDurationStartsABreak() {
        // Passes once both waits in the helper finish within their time limits.
        startFromThePicker()
    }

    /** The picker closes after its start button: a started break leaves it for the TakeABreak tab. */
    @Test
    fun aStartedBreakClosesThePickerForTheTakeABreakTab() {
        startFromThePicker()
        compose.waitUntil(10_000) { compose.activity.isFinishing }
        // The intent that the activity started on its way out.
        val next = shadowOf(compose.activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The route's last path segment names the tab.
        assertEquals("TakeABreakScreen", next.data?.lastPathSegment)
    }
}
