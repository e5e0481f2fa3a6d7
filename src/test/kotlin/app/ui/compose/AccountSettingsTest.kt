/*
 * Renders AccountSettingsContent directly, with its UiState held in a mutableStateOf and with
 * counting lambdas, so the test decides what state the screen sees. It starts from EmptyState,
 * taps Log out and confirms with OK, and only then sets a ContentResult. This checks that the
 * logout callback fires only after confirmation and the leave callback only once the result
 * arrives.
 */
package app.ui.compose

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ui.compose2.ContentResult
import app.ui.compose2.EmptyState
import app.ui.compose2.UiState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import host.startFirebase
import host.withHostActivity

/** The account screen: logging out asks first, and only a finished logout leaves the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingsTest {
    val rule = createComposeRule()

    @get:Rule
    // The page logs its analytics event (SettingAccountLogger) on a Firebase app.
    val chain: RuleChain = withHostActivity(rule) { startFirebase(ApplicationProvider.getApplicationContext()) }

    @Test
    fun logoutIsConfirmedAndTheScreenLeavesOnceItIsDone() {
        val state = mutableStateOf<UiState>(EmptyState)
        var logouts = 0
        var left = 0
        rule.setContent {
            AccountSettingsContent({ null }, state.value, {}, {}, { logouts++ }, {}, {}, {}, { left++ })
        }
        rule.onNodeWithText("You are not signed in.").assertExists()
        assertEquals(0, left)

        // The rows ignore taps in the first half second of the clock (safeClickable).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        rule.onNodeWithText("Log out").performClick()
        // Log out alone only opens the confirmation dialog, so the counter stays 0 until OK.
        assertEquals(0, logouts)
        rule.onNodeWithText("OK").performClick()
        assertEquals(1, logouts)
        rule.onAllNodesWithText("Do you want to log out?").assertCountEquals(0)

        state.value = ContentResult(Unit)
        rule.waitForIdle()
        // The leave callback follows from recomposing with the new state, so waitForIdle must run
        // before the count is read.
        assertEquals(1, left)
    }
}
