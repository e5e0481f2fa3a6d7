/*
 * Builds a SellaRelViewModel through the app's generated component and DependencyContainer, with a
 * SavedStateHandle whose sellaRelId is 7. It then renders SellaRelScreen with two recording
 * callbacks and taps Start and Edit. The single assertion checks that each callback got exactly
 * one id, the 7 from the saved state. So the screen must hand on the route's id and not some id of
 * its own.
 */
package app.sellarel.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.viewmodel.SellaRelViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Take a break (job 10): the chosen profile's sheet starts a break with it or opens it in the editor, by the id its route carries. */
@RunWith(RobolectricTestRunner::class)
class SellaRelSheetTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun startAndEditHandOnTheRoutesProfileId() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        val component = app.generatedComponent() as AppComponent2
        val viewModel = DependencyContainer(component, ModuleHolder(component), SavedStateHandle(mapOf("sellaRelId" to 7L)))
            .hiltViewModelMap.getValue(SellaRelViewModel::class.java).get() as SellaRelViewModel
        val started = mutableListOf<Long>()
        val edited = mutableListOf<Long>()
        compose.setContent { SellaRelScreen({ started += it }, { edited += it }, viewModel) }

        compose.onNodeWithText("Start").performClick()
        compose.onNodeWithContentDescription("Edit").performClick()
        // Comparing both lists in one assertion puts both results in a failure message; a missing
        // or a second click would leave a list other than [7].
        assertEquals(listOf(listOf(7L), listOf(7L)), listOf(started, edited))
    }
}
