/*
 * Runs the export form on the app's real dependency graph. The view model is taken from the Hilt
 * view-model map that DependencyContainer builds over the generated component. The test then
 * changes the range and file-type menus and presses Export. Success is judged from the export
 * folder on disk, not from view-model state. The close callback is counted so the test can wait
 * for the asynchronous export before listing the folder.
 */
package app.ui.compose

import android.content.ComponentName
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.viewmodel.FilterViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The create-export form (graph case 5): a range and a file type picked from the menus are exported to a file, then the form closes. */
@RunWith(RobolectricTestRunner::class)
class CreateExportFormTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun pickedRangeIsExportedAsCsv() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        // Without this, opening the Room database would try to bind its invalidation service,
        // which the Robolectric application cannot do.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        val viewModel = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(FilterViewModel::class.java).get() as FilterViewModel
        var closed = 0
        compose.setContent { ExportScreenWithViewModel(viewModel) { closed++ } }

        // Each menu is opened by clicking its current value and then changed by clicking the new
        // one. The test therefore relies on "Entire history" and "XLS" being the shown defaults.
        compose.onNodeWithText("Entire history").performClick()
        compose.onNodeWithText("Last 7 days").performClick()
        compose.onNodeWithText("XLS").performClick()
        compose.onNodeWithText("CSV").performClick()
        compose.onNodeWithText("Export").performClick()
        // The export finishes off the UI thread and then calls the close lambda. Waiting for
        // exactly one close means the file is written before the folder is read.
        compose.waitUntil(10_000) { closed == 1 }

        // listFiles() returns null when the folder is missing, and the !! turns that into a
        // failure. Only names ending in ".csv" are counted, so an exported XLS would give 0 and
        // fail.
        assertEquals(1, File(app.filesDir, "export").listFiles()!!.count { it.name.endsWith(".csv") })
    }
}
