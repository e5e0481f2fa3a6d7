package app.sellarel.ui

import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.data5.SellaRelDao
import app.lock.model.IconType
import app.model.SellaRel
import app.ui.compose2.CompositionLocals
import app.viewmodel.ScheduleViewModel2
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import java.time.DayOfWeek
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Scheduled break editor (job 10): a start time picked in the dialog and a day are saved, and the editor closes. */
@RunWith(RobolectricTestRunner::class)
class ScheduledLockScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val component: AppComponent2 by lazy {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        app.generatedComponent() as AppComponent2
    }

    /** The editor's view model from the app's DI. */
    private fun editor() = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        .getValue(ScheduleViewModel2::class.java).get() as ScheduleViewModel2

    /** The editor on [editor] in an activity; [onClose] when it closes. */
    private fun open(editor: ScheduleViewModel2, onClose: () -> Unit = {}) = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { screen ->
        val activity = screen.get()
        activity.setContent {
            CompositionLocalProvider(CompositionLocals.LocalActivity provides activity) { ScheduledLockRoute(onClose, editor) }
        }
    }

    @Test
    fun aPickedTimeAndDayAreSavedAndTheEditorCloses() {
        val editor = editor()
        var closed = false
        open(editor) { closed = true }

        compose.onNodeWithText("19:00").performClick()
        compose.onAllNodesWithText("+")[0].performClick()
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("20:00").assertExists()
        compose.onNodeWithText("M").performClick()
        compose.onNodeWithText("Save").performClick()

        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); closed }
        assertEquals(listOf(DayOfWeek.MONDAY), editor.daysOfWeek.toList())
        assertEquals(1200L, editor.startTime.value)
    }

    @Test
    fun aBreakWithoutADayIsNotSaved() {
        var closed = false
        val screen = open(editor()) { closed = true }

        // no day chosen: the editor asks for one and stays open (a break on no day never starts)
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText("Please select day").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(false, closed)
        // the editor's composition (and its snackbar) leaves with its activity, not into the next test
        screen.pause().stop().destroy()
    }

    @Test
    fun theDefaultProfileChosenInTheSheetIsNamedOnTheProfileLine() {
        val editor = editor()
        // the default profile, as the login stores it (no name)
        runBlocking { SellaRelDao(component.provideDataSourceProvider()).saveSellaRel(SellaRel(null, "", emptySet(), false, 30000L,
            false, false, false, false, null, null, false, IconType.None, true)) }
        open(editor)

        compose.onNodeWithText("Change").performClick()
        // the sheet lists the stored default profile (its name is empty) and takes it when none was chosen
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText("Default").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("OK").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); editor.newSellaRel.value != null }

        assertEquals(true, editor.newSellaRel.value?.isDefault)
        compose.onNodeWithText("Default").assertExists()
        compose.onNodeWithText("Select a profile").assertDoesNotExist()
    }
}
