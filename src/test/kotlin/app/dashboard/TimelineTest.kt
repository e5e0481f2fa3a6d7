package app.dashboard

import android.content.ComponentName
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.data5.InsertUsageReport
import app.model.UsageReport
import app.viewmodel.HomeViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The timeline tab (job: the main graph's start tab) shows today's usage from the database. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class TimelineTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun todaysUsageIsShown() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        // Robolectric connects unknown services with a null name, which Room's invalidation client refuses
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        // The start-up initializers (WorkManager among them), as the app's startup provider runs them on a device.
        host.freshProcess()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val component = app.generatedComponent() as AppComponent2
        // 45 minutes in a chat app this morning, as the usage service stores it
        val start = LocalDate.now().atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        runBlocking {
            InsertUsageReport(component.provideDataSource()).insert(UsageReport("com.example.chat", "Chat", start, start + 45 * 60_000L))
        }
        val viewModels = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        val viewModel = viewModels.getValue(HomeViewModel::class.java).get() as HomeViewModel
        compose.setContent { MissionRoute({ _, _ -> }, {}, viewModel, {}) }

        // The day's total on the summary card, and the app's row
        compose.waitUntil(20_000) { compose.onAllNodesWithText("45m").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Chat", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
