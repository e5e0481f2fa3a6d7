package app.sellarel.ui

import android.content.ComponentName
import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.lock.model.IconType
import app.viewmodel.SellaRelViewModel2
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Break profiles (job 6): a new profile named in the editor, with the icon and apps the pickers handed back, is saved and the editor closes. */
@RunWith(RobolectricTestRunner::class)
class SellaRelEditorTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aNewProfileIsSavedWithItsTitleAndIcon() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        // Robolectric connects unknown services with a null name, which Room's invalidation client refuses
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        val viewModel = DependencyContainer(component, ModuleHolder(component), SavedStateHandle(mapOf("sellaRelId" to -1L)))
            .hiltViewModelMap.getValue(SellaRelViewModel2::class.java).get() as SellaRelViewModel2
        var closed = 0
        compose.setContent { SellaRelRoute({ listOf("com.example.mail") }, { IconType.Pets }, {}, {}, viewModel) { closed++ } }

        compose.onNodeWithText("Save").assertIsNotEnabled()
        compose.onNodeWithText("Enter a title").performTextInput("Reading")
        compose.onNodeWithText("Save").performClick()
        // the view model's flows run on the main looper, which the compose clock doesn't drive here
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); closed > 0 }

        val db = component.provideDataSource().repository.qualityTimeDatabase.get()
        val row = db.openHelper.readableDatabase.query("SELECT display_name, icon, isDefault, permitted_apps FROM lock_profiles_v2 WHERE display_name = 'Reading'").use {
            it.moveToFirst(); listOf(it.getString(0), it.getString(1), it.getInt(2), it.getString(3).contains("com.example.mail"))
        }
        assertEquals(listOf("Reading", "Pets", 0, true), row)
    }
}
