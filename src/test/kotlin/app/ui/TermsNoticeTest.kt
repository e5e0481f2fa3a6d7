/*
 * Starts a local server and points the app at it through the qualitytime.server.url property. It
 * renders TermsNotice or ConsentScreen with a callback that records the argument handed to the
 * HTML sheet, triggers the link, and feeds that argument to a fresh WebViewModel. assertPageShows
 * runs the main looper until the view model leaves its empty or idle state, then checks the loaded
 * content for text the server serves for that page. The privacy link is tapped at its laid-out
 * position, while the consent link is clicked directly as a node of its own.
 */
package app.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.SavedStateHandle
import app.R
import app.ui.compose2.ContentResult
import app.ui.compose2.EmptyState
import app.ui.compose2.IdleState
import app.viewmodel.WebViewModel
import java.net.URLDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.QualityTimeServer

/** Links to the HTML sheet (the login page's terms line, the register consent page): each page loads in the sheet's view model. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text laid out as drawn, so the link's place in the sentence is real
class TermsNoticeTest {
    @get:Rule
    val compose = createComposeRule()
    private val server = QualityTimeServer()

    @After
    fun stop() = server.stop()

    @Test
    fun thePrivacyPolicyLinkOpensThePage() {
        server.start(0)
        System.setProperty("qualitytime.server.url", server.url)
        val app = RuntimeEnvironment.getApplication()
        val opened = mutableListOf<String>()
        compose.setContent { TermsNotice { opened += it } }

        // tap the link where it is drawn in the sentence
        val label = app.getString(R.string.login_screen_privacy_policy)
        val node = compose.onNode(hasText(label, substring = true))
        // The node's full text; the label's index in it maps to a character position in the
        // layout.
        val text = node.fetchSemanticsNode().config[SemanticsProperties.Text].first().text
        val layouts = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult's action fills the list with the node's current layout; the !!
        // assumes the node offers that action.
        node.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        // Takes the box of the label's middle character, for example character 37 for a
        // 14-character label starting at index 30, so the tap lands inside the link rather than at
        // its edge.
        val box = layouts.first().getBoundingBox(text.indexOf(label) + label.length / 2)
        node.performTouchInput { click(box.center) }
        compose.waitForIdle()

        // the sheet's argument is the page's address (the graph's route decodes it)
        val url = URLDecoder.decode(opened.single(), "UTF-8")
        // URLDecoder reverses the form encoding of the recorded argument; single() fails if the
        // tap opened nothing or opened twice.
        assertEquals(app.getString(R.string.url_privacy_policy), url)
        assertPageShows(url, "Privacy policy of this test server")
    }

    @Test
    fun theConsentPagesFileOpensAsAPageOfTheSite() {
        server.start(0)
        System.setProperty("qualitytime.server.url", server.url)
        val opened = mutableListOf<String>()
        compose.setContent { ConsentScreen(onClickContinue = {}, onClickShowHtml = { opened += it }) }
        compose.onNode(hasText("app1.html")).performClick()
        // the sheet's argument is the bare file name
        assertPageShows(opened.single(), "Consent of this test server")
    }

    private fun assertPageShows(url: String, text: String) {
        val viewModel = WebViewModel(SavedStateHandle(mapOf("url" to url)))
        val deadline = System.currentTimeMillis() + 10_000
        // Loops while the state is EmptyState or IdleState, for at most 10 seconds; idling the
        // main looper lets posted work run between checks.
        while (viewModel.uiStateFlow.value.let { it == EmptyState || it == IdleState } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val page = viewModel.uiStateFlow.value
        // The state goes into the failure message, so a failure shows which state or content was
        // reached.
        assertTrue("$page", page is ContentResult<*> && page.content.toString().contains(text))
    }
}
