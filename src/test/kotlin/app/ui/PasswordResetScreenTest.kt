/*
 * Runs the password reset flow of LoginRoute against a local server holding one account. The app
 * is pointed at that server through a system property, gets its ResourceViewModel from the app's
 * DI map, and shows its content in a real ComponentActivity. After the address is entered and the
 * send button is tapped, a polling loop moves the held test clock until the user_not_found text
 * appears. The test then checks that exactly one mail went to that address and that the
 * missing-user error text is absent.
 */
package app.ui

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import app.R
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.viewmodel.ResourceViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import kotlinx.coroutines.test.StandardTestDispatcher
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

/** The e-mail login's password reset page (LoginRoute) on its view model from the app's DI, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetScreenTest {
    // effects resume on the main thread, as on a device (by default the view model's IO thread ran the recomposition)
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())
    private val server = QualityTimeServer()
    private val app = RuntimeEnvironment.getApplication() as QualityTimeApplication

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activity.pause().stop().destroy()
        server.stop()
    }

    @Test
    fun aSentResetLinkIsNotReportedAsAMissingAccount() {
        server.addAccount("me@example.org", "secret1")
        server.start(0)
        System.setProperty("qualitytime.server.url", server.url)
        // Robolectric then makes bindService return false for Room's invalidation service instead
        // of binding it.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        val viewModel = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(ResourceViewModel::class.java).get() as ResourceViewModel
        activity.setup().get().setContent { LoginRoute({}, {}, viewModel) }

        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("me@example.org")
        compose.onNodeWithText(app.getString(R.string.send_reset_link)).performClick()
        val shown = app.getString(R.string.user_not_found)
        // Polls for at most 20 seconds of wall time; the 20 ms sleep gives the server round trip
        // time between frames, and if the text never appears the loop ends at the deadline and the
        // assertions below fail.
        val deadline = System.currentTimeMillis() + 20_000
        while (compose.onAllNodesWithText(shown).fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < deadline) {
            // a frame runs the effects' queued work
            compose.mainClock.advanceTimeByFrame()
            Thread.sleep(20)
        }

        // Each sentMails entry holds the recipient first; single() also fails when no mail or more
        // than one mail was sent.
        assertEquals("me@example.org", server.sentMails.single().first)
        compose.onNodeWithText(shown).assertExists()
        // The shown text comes from user_not_found, while the user_error_user_not_found message
        // must be absent, so a successful send is not reported through the error path.
        compose.onNodeWithText(app.getString(R.string.user_error_user_not_found)).assertDoesNotExist()
    }
}
