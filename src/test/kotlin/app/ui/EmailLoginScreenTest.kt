package app.ui

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.compose2.CompositionLocals
import org.robolectric.Robolectric
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import app.R
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.viewmodel.StatsViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The e-mail login screen (graph's LoginScreenDestination) on its view model: a malformed address is refused under the field. */
@RunWith(RobolectricTestRunner::class)
class EmailLoginScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun malformedAddressShowsTheFormatError() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        val viewModel = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(StatsViewModel::class.java).get() as StatsViewModel
        // The screen reads its activity from LocalActivity, which MainActivity provides.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(CompositionLocals.LocalActivity provides activity) { LoginScreen({}, {}, { _, _, _ -> }, viewModel) {} }
        }

        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("not-an-address")

        val message = app.getString(R.string.email_format)
        compose.waitUntil(10_000) { compose.onAllNodesWithText(message).fetchSemanticsNodes().isNotEmpty() }
    }
}
