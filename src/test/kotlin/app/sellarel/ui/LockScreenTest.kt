package app.sellarel.ui

import android.content.ComponentName
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.ui.compose2.ContentResult
import app.ui.compose2.ErrorResult
import app.viewmodel.MutedNotificationsViewModel
import app.viewmodel.ScheduleViewModel2
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import java.time.DayOfWeek
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Take a break (job 10): a stored scheduled break is listed, opens its editor by id, and its switch turns it off. */
@RunWith(RobolectricTestRunner::class)
class LockScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aScheduledBreakIsListedOpenedAndSwitchedOff() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        // Robolectric connects unknown services with a null name, which Room's invalidation client refuses
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        val viewModels = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        val editor = viewModels.getValue(ScheduleViewModel2::class.java).get() as ScheduleViewModel2
        runBlocking {
            editor.onStartTimeChange(1320L)
            editor.onEndTimeChange(360L)
            editor.daysOfWeek.add(DayOfWeek.MONDAY)
            editor.onClickSave()
            withTimeout(10_000) { editor.stateChannel.first { it is ContentResult<*> || it is ErrorResult } }
        }
        val viewModel = viewModels.getValue(MutedNotificationsViewModel::class.java).get() as MutedNotificationsViewModel
        val opened = mutableListOf<Long>()
        compose.setContent { LockRoute({}, { opened += it }, {}, {}, viewModel) }

        compose.waitUntil(10_000) { compose.onAllNodesWithText("22:00 - 06:00").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("22:00 - 06:00").performClick()
        assertEquals(1, opened.size)
        assertEquals(true, opened[0] > 0)

        fun breakSwitch() = compose.onAllNodes(isToggleable())[1].fetchSemanticsNode().config[SemanticsProperties.ToggleableState]
        assertEquals(ToggleableState.On, breakSwitch())
        compose.onAllNodes(isToggleable())[1].performClick()
        compose.waitUntil(10_000) { breakSwitch() == ToggleableState.Off }
    }
}
