/*
 * Launches MainActivity with a fresh, signed-out state and polls for up to 20 s, idling the main
 * looper each time, until the "log in with email" text appears. This checks that the start
 * destination sends a signed-out user to the login.
 */
package com.fenvarex.appdetox.qualitytime

import android.content.ComponentName
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import android.os.Looper
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import host.runBefore

/** The app starts on MainActivity: its graph's start destination (the permission check) sends a signed-out user to the login. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = runBefore(rule) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
    }

    @Test
    fun startsOnTheGraphsStartDestinationAndSendsASignedOutUserToTheLogin() {
        // The text is read from resources, so the check follows whatever the string resource
        // holds.
        val logInWithEmail = rule.activity.getString(R.string.log_in_with_email)
        // fetchSemanticsNodes just returns the matching nodes without asserting, which makes it
        // safe to poll. Each poll first idles the main looper so that posted navigation can run.
        rule.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.onAllNodesWithText(logInWithEmail).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText(logInWithEmail).assertExists()
    }
}
