package app.action

import android.app.AppOpsManager
import android.content.ComponentName
import android.os.Looper
import android.os.Process
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.SavedStateHandle
import androidx.startup.AppInitializer
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.viewmodel.ScheduleViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The permission pages (the graph's RecapRoute on the component's ScheduleViewModel): the usage-access page shows first,
 * and once usage access is given, the re-check moves the pager on to the next page.
 */
@RunWith(RobolectricTestRunner::class)
class RecapScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun grantingUsageAccessMovesThePagerOn() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        // The app's own WorkManager, made by its startup initializer as on a device (only that one: the process
        // lifecycle's initializer would tie ProcessLifecycleOwner to this test's application)
        if (!WorkManager.isInitialized()) {
            AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        }
        val component = app.generatedComponent() as AppComponent2
        val viewModels = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        val viewModel = viewModels.getValue(ScheduleViewModel::class.java).get() as ScheduleViewModel
        compose.setContent { RecapRoute(viewModel) {} }

        fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        compose.waitUntil(10_000) { shown("Take a break with QualityTime") }

        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode("android:get_usage_stats", Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        viewModel.checkPermissions()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shown("Screen unlocks") }
    }
}
