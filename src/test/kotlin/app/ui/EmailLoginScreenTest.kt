package app.ui

import android.content.ComponentName
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.compose2.CompositionLocals
import org.robolectric.Robolectric
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import app.R
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.viewmodel.StatsViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.QualityTimeServer

/** The e-mail login screen (graph's LoginScreenDestination) on its view model from the app's DI, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class EmailLoginScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = QualityTimeServer()
    private val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
    // what the screen hands the graph on success: (permissions granted, access token, profile to complete)
    private val loggedIn = mutableListOf<Triple<Boolean, String, Boolean>>()

    @After
    fun stop() = server.stop()

    private fun openLoginScreen() {
        server.start(0)
        System.setProperty("qualitytime.server.url", server.url)
        Settings.Secure.putString(app.contentResolver, "android_id", "a1")
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        val viewModel = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(StatsViewModel::class.java).get() as StatsViewModel
        // The screen reads its activity from LocalActivity, which MainActivity provides.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(CompositionLocals.LocalActivity provides activity) {
                LoginScreen({}, {}, { granted, token, sync -> loggedIn += Triple(granted, token, sync) }, viewModel) {}
            }
        }
    }

    private fun logIn(email: String, password: String) {
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(email)
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(password)
        compose.onNodeWithText(app.getString(R.string.log_in)).performClick()
    }

    // the login runs on the IO dispatcher; its answer reaches the screen through the main looper
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            compose.waitForIdle()
            Thread.sleep(20)
        }
    }

    @Test
    fun malformedAddressShowsTheFormatError() {
        openLoginScreen()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("not-an-address")

        val message = app.getString(R.string.email_format)
        compose.waitUntil(10_000) { compose.onAllNodesWithText(message).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theServersRefusalIsShownAndTheRightPasswordLogsIn() {
        server.addAccount("me@example.org", "secret1")
        openLoginScreen()
        // the server's code names the fault; the screen shows its message (an unknown code would show nothing)
        logIn("me@example.org", "wrong11")
        val wrong = app.getString(R.string.user_error_wrong_password)
        waitFor { compose.onAllNodesWithText(wrong).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(wrong).assertExists()
        assertEquals(emptyList<Any>(), loggedIn)
        // the message leaves after its time (it covers the lower part of the screen meanwhile)
        compose.mainClock.advanceTimeBy(5_000)
        compose.onNodeWithText(wrong).assertDoesNotExist()

        logIn("me@example.org", "secret1")
        waitFor { loggedIn.isNotEmpty() }
        // a fresh device holds no permission yet (the graph shows the permission pages); this device is now the account's
        assertEquals(false, loggedIn.single().first)
        assertEquals("a1", server.accounts.values.single().boundDevice)
    }
}
