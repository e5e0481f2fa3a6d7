/*
 * Sets a mission goal through SettingsViewModel the way the editor would, waits for the save to
 * finish, then composes MissionRoute with a HomeViewModel from the same DI container and waits for
 * the goal text. timelineWithGoal does all the setup, and the save must finish before the screen
 * composes. Both tests poll for text for up to 20 seconds because the timeline loads
 * asynchronously.
 */
package app.dashboard

import android.content.ComponentName
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.data5.InsertUsageReport
import app.lock.model.MissionType
import app.model.UsageReport
import app.ui.compose2.ContentResult
import app.viewmodel.HomeViewModel
import app.viewmodel.SettingsViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import com.fenvarex.appdetox.qualitytime.initializer.WorkManagerInitializer
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A goal set in the mission editor, as the timeline reads it: a one-hour device-usage mission is judged against the day's usage. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MissionGoalTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aOneHourGoalFromTheEditorReadsOneHourAndIsJudgedAgainstTheDaysUsage() {
        // 4 × 15 = 60, which the card should show as "1h 0m".
        timelineWithGoal(MissionType.DeviceUsage, 4 * 15L)

        compose.waitUntil(20_000) { compose.onAllNodesWithText("Daily goal: 1h 0m").fetchSemanticsNodes().isNotEmpty() }
        // 40 is the 60-minute goal minus the 20 minutes of use seeded in timelineWithGoal.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Less than 40m").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anUnlocksGoalReadsAsUnlocks() {
        // For an unlocks mission the value is a count, so 10 is shown as "10 unlocks".
        timelineWithGoal(MissionType.DeviceScreenUnlock, 10L)

        compose.waitUntil(20_000) { compose.onAllNodesWithText("Daily goal: 10 unlocks").fetchSemanticsNodes().isNotEmpty() }
    }

    /** The editor's choice (a type, its goal: 15-minute steps or unlocks) saved, and the timeline shown, after 20 minutes of use this morning. */
    private fun timelineWithGoal(type: MissionType, goal: Long) {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        // Binding to Room's invalidation service now fails instead of connecting with a null name.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        host.freshProcess()
        WorkManagerInitializer().create(app)
        val component = app.generatedComponent() as AppComponent2
        // 20 minutes of use this morning
        val morning = LocalDate.now().atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The report is stored through the component's data source before any view model is
        // created, so the timeline reads it on its first load.
        runBlocking { InsertUsageReport(component.provideDataSource()).insert(UsageReport("com.example.chat", "Chat", morning, morning + 20 * 60_000L)) }
        // Both view models come from this one container, so they share the component's storage.
        val viewModels = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        val editor = viewModels.getValue(SettingsViewModel::class.java).get() as SettingsViewModel
        editor.onMissionTypeSelected(type)
        // The goal is stored under the selected type, so the type has to be chosen first.
        editor.usageState[type] = goal
        editor.onSaveMission()
        // This blocks until the save produces a ContentResult. If none arrives within 10 seconds,
        // withTimeout throws and the test fails.
        runBlocking { withTimeout(10_000) { editor.missionUsageResult.first { it is ContentResult<*> } } }
        val timeline = viewModels.getValue(HomeViewModel::class.java).get() as HomeViewModel
        // Navigation callbacks are no-ops because the test reads only the rendered text.
        compose.setContent { MissionRoute({ _, _ -> }, {}, timeline, {}) }
    }
}
