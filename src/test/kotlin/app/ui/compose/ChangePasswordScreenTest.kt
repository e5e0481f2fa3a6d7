/*
 * Tests ChangePasswordRoute against a local server. An account is first registered through
 * apiClient(server).registerEmail and its result passed to AppInfoRepository.execute. A
 * SettingsViewModel4 from the DI map then serves the screen in a real ComponentActivity. send
 * fills the three text fields and taps the clickable change-password node. A wrong current
 * password must show the wrong-password message and keep the page. The right one must show the
 * success text, leave only after the clock moves on, and change the password the server stores.
 */
package app.ui.compose

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import app.R
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.data5.AppInfoRepository
import app.viewmodel.SettingsViewModel4
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import host.apiClient
import host.registerEmail
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.QualityTimeServer

/** Settings -> Account -> Change password (ChangePasswordRoute) on its view model from the app's DI, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = QualityTimeServer()
    private val app = RuntimeEnvironment.getApplication() as QualityTimeApplication

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activity.pause().stop().destroy()
        server.stop()
    }

    /**
     * Wall-clock polling capped at 20 seconds, since the answer comes from another thread; on
     * timeout it returns quietly and the next assertion reports the failure.
     */
    private fun waitFor(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < deadline) {
            compose.waitForIdle()
            Thread.sleep(20)
        }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Fields are current, new and repeat, so the new password goes in twice to match. The
     * change_password text can appear on more than one node, so only the first clickable one is
     * tapped.
     */
    private fun send(current: String, new: String) {
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement(current)
        fields[1].performTextReplacement(new)
        fields[2].performTextReplacement(new)
        compose.waitForIdle()
        compose.onAllNodesWithText(app.getString(R.string.change_password)).filter(hasClickAction()).onFirst().performClick()
    }

    @Test
    fun aWrongCurrentPasswordIsToldAndTheRightOneChangesItAndLeavesThePage() {
        server.start(0)
        System.setProperty("qualitytime.server.url", server.url)
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        runBlocking {
            // Registration finishes before the view model exists; the later successful send uses
            // pw as the account's current password.
            AppInfoRepository(component.provideSystemServices(), 0).execute(apiClient(server).registerEmail("me@example.org"))
        }
        val viewModel = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(SettingsViewModel4::class.java).get() as SettingsViewModel4
        var left = 0
        activity.setup().get().setContent { ChangePasswordRoute(viewModel) { left++ } }

        // the server answers its wrong-current-password code (11004)
        send("wrong1", "secret2")
        waitFor { shown(app.getString(R.string.user_error_wrong_password)) }
        compose.onAllNodesWithText(app.getString(R.string.user_error_wrong_password)).onFirst().assertExists()
        // The generic server-error text must not appear as well, so the server's code maps to its
        // own message only.
        assertEquals(0, compose.onAllNodesWithText(app.getString(R.string.ls_get_server_error)).fetchSemanticsNodes().size)
        assertEquals(0, left)

        // the clock is held so that the server's message is seen before its snackbar times out and the page leaves
        compose.mainClock.autoAdvance = false
        send("pw", "secret2")
        val deadline = System.currentTimeMillis() + 20_000
        // With autoAdvance off, only advanceTimeByFrame moves the clock, so the snackbar cannot
        // time out while this loop waits for the success text.
        while (!shown("Your password has been changed.") && System.currentTimeMillis() < deadline) {
            compose.mainClock.advanceTimeByFrame()
            Thread.sleep(20)
        }
        compose.onAllNodesWithText("Your password has been changed.").onFirst().assertExists()
        assertEquals(0, left)
        // Ten seconds lets the snackbar time out; the leave callback that follows is caught by
        // waitFor's idle passes.
        compose.mainClock.advanceTimeBy(10_000)
        waitFor { left == 1 }
        assertEquals(1, left)
        // The server holding the new password shows the change reached the server and not only the
        // screen.
        assertEquals("secret2", server.accounts.values.single().password)
    }
}
