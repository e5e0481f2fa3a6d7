/*
 * Tests the excluded-apps settings screen on the app's real dependency graph. In the first test
 * the exclusion is written through the picker's view model (HistoryViewModel). A second view model
 * from the same map (SettingsViewModel3) then shows it and deletes it, so the two share the
 * component's storage. The second test drives the tracking switch: turning it off goes through a
 * confirm dialog and a banner. The test checks the stored trackingAllowed flag after each change.
 */
package app.ui.compose

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.viewmodel.HistoryViewModel
import app.viewmodel.SettingsViewModel3
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import androidx.compose.ui.test.onNodeWithText
import app.data5.setTrackingAllowed
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Apps excluded from tracking: an app saved as excluded is listed by its name, and its delete button puts it back under tracking. */
@RunWith(RobolectricTestRunner::class)
class ExcludedAppsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun excludedAppIsListedAndDeleted() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val name = "com.example.maps"
        // The package is installed straight into the shadow package manager with
        // nonLocalizedLabel. The screen can then resolve the label "Maps" without any resources.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = "Maps" }
        })
        val component = app.generatedComponent() as AppComponent2
        val models = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        // The excluded-apps picker's view model stores the pick.
        val picker = models.getValue(HistoryViewModel::class.java).get() as HistoryViewModel
        // The package is added to entries before the save is called. The save writes whatever
        // entries holds at that moment.
        picker.entries.add(name)
        picker.saveExcludedApps()
        // This view model comes from the same map, so it reads the exclusion just saved through
        // the picker.
        val viewModel = models.getValue(SettingsViewModel3::class.java).get() as SettingsViewModel3
        compose.setContent { ExcludedAppsRoute(onPopBackStack = {}, viewModel = viewModel, onClickAdd = {}) }

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Maps").fetchSemanticsNodes().isNotEmpty() }
        // The delete icon is found by its content description "Filled.Delete". There is only one
        // such node because only one app is excluded.
        compose.onNodeWithContentDescription("Filled.Delete").performClick()
        // The row goes away only after the stored list changes, so the test waits for the label to
        // be gone.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Maps").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun trackingIsTurnedOffThroughItsConfirmDialogAndOnAgain() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        // Tracking is stored as on first, so tapping the switch takes the off path that asks for
        // confirmation.
        runBlocking { component.provideDataStoreService().setTrackingAllowed(true) }
        val viewModel = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(SettingsViewModel3::class.java).get() as SettingsViewModel3
        compose.setContent { ExcludedAppsRoute(onPopBackStack = {}, viewModel = viewModel, onClickAdd = {}) }

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Usage tracking").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Usage tracking").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Are you sure?").fetchSemanticsNodes().isNotEmpty() }
        // the dialog's OK turns tracking off (it threw AbstractMethodError) and closes the dialog
        compose.onNodeWithText("OK").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Usage tracking is off.").fetchSemanticsNodes().isNotEmpty() }
        // After OK, the dialog must be closed as well as the banner shown.
        assertEquals(0, compose.onAllNodesWithText("Are you sure?").fetchSemanticsNodes().size)
        // first() reads the value currently held by the store, which must now be false.
        assertEquals(false, runBlocking { component.provideDataStoreService().getDataStoreFlow().first().trackingAllowed })

        // the banner's action turns it on again
        compose.onNodeWithText("Turn on").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Usage tracking is off.").fetchSemanticsNodes().isEmpty() }
        // the store's write runs on its own thread
        compose.waitUntil(10_000) { runBlocking { component.provideDataStoreService().getDataStoreFlow().first().trackingAllowed } == true }
    }
}
