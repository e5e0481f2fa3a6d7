/*
 * Renders the bottom tab bar on a 411 dp-wide screen under Robolectric's native graphics, checks
 * the laid-out text of every tab label, then taps one label. The second argument to BottomBar is
 * the tap callback, and it is the only output the test reads.
 */
package app.core

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import app.navigation2.Destination
import app.navigation2.TakeABreakDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The tab bar on a phone's 411 dp: each tab's word on one line, whole (no button's circle cuts it); a tap on it changes the tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class BottomBarTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun eachTabsWordIsWholeAndTakesTheTap() {
        // The tap callback writes here. It stays null until a tab reports a click, so a click that
        // misses leaves it null and the last assertion fails.
        var tab: Destination? = null
        compose.setContent { BottomBar(null, { tab = it }, null, {}) }
        for (label in listOf("Timeline", "Statistics", "TakeABreak", "Missions", "Settings")) {
            val node = compose.onNode(hasText(label), useUnmergedTree = true).fetchSemanticsNode()
            // GetTextLayoutResult fills the list it is given. single() requires exactly one layout
            // for the label's own node, and the unmerged tree makes the search find the text node
            // itself rather than a merged parent.
            val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
            // A line count of 1 means the label did not wrap. The label is passed as the message
            // so a failure names the tab.
            assertEquals(label, 1, layout.lineCount)
            // The node's bounds must be as tall as the laid-out text. For example, a 20-pixel line
            // in a 16-pixel node fails here.
            assertEquals(label, layout.size.height.toFloat(), node.boundsInRoot.height)
        }
        compose.onNode(hasText("TakeABreak"), useUnmergedTree = true).performClick()
        // The callback must deliver the take-a-break destination object itself, not merely some
        // destination.
        assertEquals(TakeABreakDestination.INSTANCE, tab)
    }
}
