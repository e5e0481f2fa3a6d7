/*
 * Shows the version dialog in a plain activity for a warning-level answer and checks that its
 * ignore button both closes the dialog and reports to the caller. The activity is provided through
 * CompositionLocals.LocalActivity, and the callback's values are collected in a list so the test
 * can assert that exactly one true arrived.
 */
package app.ui.compose2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.R
import app.data4.AppVersionValidationInfo
import app.lock.model.AbortLevel
import app.lock.model.YesNo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app version dialog (MainScreenKt's NavGraph) on the server's version check answer. */
@RunWith(RobolectricTestRunner::class)
class AppVersionDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aWarningOffersTheNewVersionAndIgnoreClosesIt() {
        val ignored = mutableListOf<Boolean>()
        // createEmptyComposeRule hosts nothing itself, so the test builds and resumes its own
        // activity and sets the content there.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val answer = ContentResult(AppVersionValidationInfo(AbortLevel.WARNING, "", YesNo.N))
        activity.setContent {
            CompositionLocalProvider(CompositionLocals.LocalActivity provides activity) {
                showAppVersionDialog(answer, false, Modifier) { ignored += it }
            }
        }
        val text = activity.getString(R.string.html_update_available)
        // The dialog's text comes from resources, so the check follows the resource string rather
        // than a literal.
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText(activity.getString(R.string.ignore)).performClick()
        compose.onAllNodesWithText(text).assertCountEquals(0)
        assertEquals(listOf(true), ignored)
    }
}
