package app.sellarel.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.data2.SelectPermittedAppsArguments
import app.viewmodel.AppSelectionViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Permitted apps of a break profile (job 6): the apps picked before come first, a tap moves an app in or out, done hands the package names on. */
@RunWith(RobolectricTestRunner::class)
class PermittedAppsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun pickedAppsAreHandedOnAsPackageNames() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        val packages = shadowOf(app.packageManager)
        for ((name, label) in listOf("com.example.chat" to "Chat", "com.example.maps" to "Maps")) {
            packages.installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = label }
            })
            val component = ComponentName(name, "$name.Main")
            packages.addActivityIfNotPresent(component)
            packages.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val component = app.generatedComponent() as AppComponent2
        val saved = SavedStateHandle(mapOf("selectPermittedAppsArguments" to SelectPermittedAppsArguments(arrayOf("com.example.chat"))))
        val viewModel = DependencyContainer(component, ModuleHolder(component), saved).hiltViewModelMap
            .getValue(AppSelectionViewModel::class.java).get() as AppSelectionViewModel
        val done = mutableListOf<List<String>>()
        compose.setContent { ScheduleScreen.ScheduleRoute(viewModel) { done += it.toList() } }

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Maps").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Select apps (1)").assertExists()
        compose.onNodeWithText("Maps").performClick()
        compose.onNodeWithText("Chat").performClick()
        compose.onNodeWithContentDescription("Done").performClick()

        assertEquals(listOf(listOf("com.example.maps")), done)
    }
}
