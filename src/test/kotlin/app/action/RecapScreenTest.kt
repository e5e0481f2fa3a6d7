package app.action

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The permission pages (the graph's RecapRoute on the component's ScheduleViewModel): the usage-access page shows first,
 * and each page's grant (usage access, then the battery-optimisation exemption) moves the pager on at the re-check,
 * a whole page; each page's button names its action, as do the buttons of the dialog for refused notifications.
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
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // No usage access yet, as on a new phone (Robolectric's app ops allow it by default)
        appOps.setMode("android:get_usage_stats", Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        compose.setContent { RecapRoute(viewModel) {} }

        fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        compose.waitUntil(10_000) { shown("Take a break with QualityTime") }

        appOps.setMode("android:get_usage_stats", Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        viewModel.checkPermissions()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shown("Battery optimisation") }
        // The battery page's only button names its action, under the pages' own heading
        assertTrue(shown("Turn off battery optimisation") && shown("Set up QualityTime") && !shown("Cancel"))
        // and the pager settles on it: the intro page leaves (not two half pages side by side)
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); !shown("Take a break with QualityTime") }

        // The next page's grant (the battery-optimisation exemption) moves it on to the notifications page
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        viewModel.checkPermissions()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shown("Notifications") }
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shown("Allow notifications") }
    }

    /** Where the app's own exemption request is missing, the battery page's button opens the battery optimisation list. */
    @Test
    fun theBatteryButtonFallsBackToTheBatteryOptimisationList() {
        val app = RuntimeEnvironment.getApplication()
        val settings = ComponentName("com.android.settings", "com.android.settings.HighPowerApplicationsActivity")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(settings)
            addIntentFilterForActivity(settings, IntentFilter(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).apply { addCategory("android.intent.category.DEFAULT") })
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // the battery page's button (RecapBottomBar, UNLOCK_INFO) with the page's context
        PermissionSettingsClick(false, null, activity, 1).invoke()
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
    }

    @Test
    fun theRefusedNotificationsDialogsButtonsSayWhatTheyDo() {
        val app = RuntimeEnvironment.getApplication()
        var goneOn = 0
        compose.setContent {
            MainScreenContent(PaddingValues(), rememberPagerState { 0 }, remember { mutableStateMapOf() }, false, null, emptyList(),
                remember { mutableStateOf(true) }, LocalContext.current, {}, { goneOn++ }, remember { mutableStateOf(false) })
        }
        compose.onNodeWithText("Open settings").performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        compose.onNodeWithText("Continue").performClick()
        assertEquals(1, goneOn)
    }
}
