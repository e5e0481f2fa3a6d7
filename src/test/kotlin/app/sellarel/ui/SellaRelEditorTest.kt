package app.sellarel.ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.data5.SellaRelDao
import app.lock.model.IconType
import app.model.SellaRel
import app.ui.compose2.CompositionLocals
import app.viewmodel.SellaRelViewModel2
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import kotlinx.coroutines.runBlocking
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
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
    private val component = app.generatedComponent() as AppComponent2
    private val db get() = component.provideDataSource().repository.qualityTimeDatabase.get()

    init {
        // Robolectric connects unknown services with a null name, which Room's invalidation client refuses
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
    }

    private fun editor(id: Long) = DependencyContainer(component, ModuleHolder(component), SavedStateHandle(mapOf("sellaRelId" to id)))
        .hiltViewModelMap.getValue(SellaRelViewModel2::class.java).get() as SellaRelViewModel2

    @Test
    fun aNewProfileIsSavedWithItsTitleAndIcon() {
        val viewModel = editor(-1L)
        var closed = 0
        compose.setContent { SellaRelRoute({ listOf("com.example.mail") }, { IconType.Pets }, {}, {}, viewModel) { closed++ } }

        compose.onNodeWithText("Save").assertIsNotEnabled()
        compose.onNodeWithText("Enter a title").performTextInput("Reading")
        compose.onNodeWithText("Save").performClick()
        // the view model's flows run on the main looper, which the compose clock doesn't drive here
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); closed > 0 }

        val row = db.openHelper.readableDatabase.query("SELECT display_name, icon, isDefault, permitted_apps FROM lock_profiles_v2 WHERE display_name = 'Reading'").use {
            it.moveToFirst(); listOf(it.getString(0), it.getString(1), it.getInt(2), it.getString(3).contains("com.example.mail"))
        }
        assertEquals(listOf("Reading", "Pets", 0, true), row)
    }

    /** Delete asks (Delete profile / Delete this break profile?); a delete runs while the view model's state is EmptyState (the blocking dialog), and its success closes the editor. */
    @Test
    fun aStoredProfileIsDeletedAndTheEditorCloses() {
        runBlocking {
            SellaRelDao(component.provideDataSource()).saveSellaRel(SellaRel(null, "Focus", setOf("com.example.mail"), false, 30_000L,
                false, false, false, false, null, null, false, IconType.Work, false))
        }
        fun count() = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM lock_profiles_v2 WHERE display_name = 'Focus'").use { it.moveToFirst(); it.getInt(0) }
        val id = db.openHelper.readableDatabase.query("SELECT _id FROM lock_profiles_v2 WHERE display_name = 'Focus'").use { it.moveToFirst(); it.getLong(0) }
        val viewModel = editor(id)
        var closed = 0
        compose.setContent { SellaRelRoute({ null }, { null }, {}, {}, viewModel) { closed++ } }

        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText("Delete").fetchSemanticsNodes().isNotEmpty() }
        // Delete asks first: its cancel keeps the profile, its confirm deletes it
        compose.onNodeWithText("Delete").performClick()
        compose.onNodeWithText("Delete this break profile?").assertExists()
        compose.onAllNodesWithText("Cancel").onLast().performClick()
        compose.onNodeWithText("Delete this break profile?").assertDoesNotExist()
        assertEquals(listOf(1, 0), listOf(count(), closed))
        compose.onNodeWithText("Delete").performClick()
        compose.onAllNodesWithText("Delete").onLast().performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); closed > 0 }
        assertEquals(0, count())
    }

    /** The editor stays composed under the pickers' sheets: an icon and apps handed back after it was shown are kept and saved. */
    @Test
    fun anIconAndAppsHandedBackLaterAreSaved() {
        val viewModel = editor(-1L)
        val icon = mutableStateOf<IconType?>(null)
        val apps = mutableStateOf<List<String>?>(null)
        var closed = 0
        compose.setContent { SellaRelRoute({ apps.value }, { icon.value }, {}, {}, viewModel) { closed++ } }

        compose.onNodeWithText("Enter a title").performTextInput("Cinema")
        compose.waitForIdle()
        icon.value = IconType.Movie
        apps.value = listOf("com.example.maps")
        compose.waitForIdle()
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); closed > 0 }

        val row = db.openHelper.readableDatabase.query("SELECT icon, permitted_apps FROM lock_profiles_v2 WHERE display_name = 'Cinema'").use {
            it.moveToFirst(); listOf(it.getString(0), it.getString(1).contains("com.example.maps"))
        }
        assertEquals(listOf("Movie", true), row)
    }

    /**
     * The editor's permission dialogs close once granted: the phone prompt's grant (a refusal keeps the dialog), notification
     * access granted in the settings (the editor resumes).
     */
    @Test
    fun aPermissionDialogClosesOnceGranted() {
        val viewModel = editor(-1L)
        compose.setContent {
            CompositionLocalProvider(CompositionLocals.LocalActivity provides compose.activity) { SellaRelRoute({ null }, { null }, {}, {}, viewModel) {} }
        }

        compose.onAllNodes(isToggleable())[1].performClick()
        for (result in listOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)) {
            compose.onNodeWithText("Phone permission").assertExists()
            compose.onNodeWithText("Allow").performClick()
            // the system's prompt answers through the activity's result, as the permission controller does
            val prompt = shadowOf(compose.activity).nextStartedActivityForResult.intent
            val asked = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(*asked)
            shadowOf(compose.activity).receiveResult(prompt, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { result }))
            compose.waitForIdle()
        }
        compose.onNodeWithText("Phone permission").assertDoesNotExist()

        compose.onAllNodes(isToggleable())[0].performClick()
        compose.onNodeWithText("Notification access").assertExists()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/.Listener")
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        compose.onNodeWithText("Notification access").assertDoesNotExist()
    }
}
