package app.sellarel.ui

import android.content.ComponentName
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.ui.compose2.ContentResult
import app.data5.SellaRelDao
import app.lock.model.IconType
import app.lock.model.LockType
import app.model.Lock
import app.model.ScheduledLock
import app.model.SellaRel
import app.model.TimestampHolder
import org.robolectric.shadows.ShadowSettings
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
import host.runningBreak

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

    /** A profile's break has a card while it runs; once it ended (the status' lock id -1) its card goes (its row stays, for the next start). */
    @Test
    fun anEndedBreakLeavesNoCard() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        component.runningBreak(SellaRel(null, "Focus", emptySet(), false, 0L, false, false, false, false, null, null, false, IconType.None, true))
        val viewModel = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(MutedNotificationsViewModel::class.java).get() as MutedNotificationsViewModel
        compose.setContent { LockRoute({}, {}, {}, {}, viewModel) }

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Break").fetchSemanticsNodes().isNotEmpty() }
        runBlocking { component.provideAppInfoRepository13().save(TimestampHolder(-1, -1, -1, 0, 0)) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Break").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Focus").assertExists()
    }

    /** Two saved profiles are listed (a page of profiles read the cursor twice and came back empty); a card (icon and name) opens its profile's sheet by id. */
    @Test
    fun savedProfilesAreListedAndOpenTheirSheet() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        ShadowSettings.setCanDrawOverlays(true)
        val component = app.generatedComponent() as AppComponent2
        val db = component.provideDataSource().repository.qualityTimeDatabase.get()
        runBlocking {
            for (name in listOf("Work", "Reading")) SellaRelDao(component.provideDataSource()).saveSellaRel(SellaRel(null, name, emptySet(),
                false, 0L, true, true, false, false, null, null, false, IconType.Work, false))
        }
        fun idOf(name: String) = db.openHelper.readableDatabase.query("SELECT _id FROM lock_profiles_v2 WHERE display_name = ?", arrayOf(name))
            .use { it.moveToFirst(); it.getLong(0) }
        // A scheduled break saved with the Default profile (as the login saves it): its card shows the profile as the
        // profile's card does, Default.
        runBlocking {
            SellaRelDao(component.provideDataSource()).saveSellaRel(SellaRel(null, "", emptySet(), false, 30000L, false, false, false,
                false, null, null, false, IconType.None, true))
            component.provideAlarmRepository5().insertOrUpdate(ScheduledLock(Lock(null, LockType.SCHEDULED_LOCK, "", null, true, idOf(""), -1L),
                1320L, 360L, listOf(DayOfWeek.MONDAY)))
        }
        val viewModel = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(MutedNotificationsViewModel::class.java).get() as MutedNotificationsViewModel
        val opened = mutableListOf<Long>()
        compose.setContent { LockRoute({}, {}, {}, { opened += it }, viewModel) }

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Reading").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("22:00 - 06:00").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("No break profiles yet").assertDoesNotExist()
        assertEquals(2, compose.onAllNodesWithText("Default").fetchSemanticsNodes().size)
        // each profile's card draws its icon before its name
        assertEquals(2, compose.onAllNodesWithContentDescription("Filled.Work").fetchSemanticsNodes().size)
        compose.onNodeWithText("Reading").performClick()
        assertEquals(listOf(idOf("Reading")), opened)
    }
}
