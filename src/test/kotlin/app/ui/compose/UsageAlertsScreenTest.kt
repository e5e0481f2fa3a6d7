/*
 * Stores one enabled app-scope alert for an installed app through the home view model, shows the
 * usage alerts screen on that same view model, and switches the alert's row off. The alert is
 * written before setContent, so the screen's list must load it from storage. The test then waits
 * on the preferences' flow for that package until the stored alert reads as disabled.
 */
package app.ui.compose

import android.content.ComponentName
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.lock.model.AlertScope
import app.model.UsageAlert
import app.viewmodel.HomeViewModel2
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import host.installLaunchableApps

/** The usage alerts screen (graph: OnboardingNavDestination) lists the stored app alerts by the app's name; switching one off stores that. */
@RunWith(RobolectricTestRunner::class)
class UsageAlertsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aStoredAppAlertIsListedAndSwitchedOff() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        // Binding Room's invalidation service is declared to fail, so the app's database works
        // without that service.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        // The overlay permission reads as granted for the whole test, as on a device where the
        // user allowed it.
        ShadowSettings.setCanDrawOverlays(true)
        installLaunchableApps(app, "com.example.maps" to "Maps")
        val component = app.generatedComponent() as AppComponent2
        val viewModel = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(HomeViewModel2::class.java).get() as HomeViewModel2
        // Value 30 and enabled true: the row's switch must start on, which the assertIsOn below
        // checks before the click.
        runBlocking { viewModel.serviceManager.writeMission(UsageAlert(null, AlertScope.APP, 30L, "com.example.maps", true)) }
        compose.setContent { UsageAlertsScreens.UsageAlertsScreen({}, {}, viewModel) }

        // The list keys the app alerts by package name; the row shows the app's name (the alert keeps none) and its switch.
        compose.waitUntil(10_000) { runCatching { compose.onNode(hasScrollToKeyAction()).performScrollToKey("com.example.maps") }.isSuccess }
        compose.onNode(isToggleable() and hasParent(hasText("Maps"))).assertIsOn().performClick()

        runBlocking {
            // first suspends until an emission has enabled false; withTimeout turns a switch that
            // never stored its change into a failure after 10 seconds.
            withTimeout(10_000) { viewModel.preferences.observeAlertForPackage("com.example.maps").first { it?.enabled == false } }
        }
    }
}
