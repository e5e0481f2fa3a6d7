/*
 * Tests TrackingToggleItem on its own inside a LazyColumn item, with the tracking state fixed by a
 * lambda. Requested changes are recorded in a list, and the dialog flag is a MutableState passed
 * in. Turning tracking off must only open the dialog, while turning it on must report true at
 * once. Firebase is started before each test because clicks are logged.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import host.withHostActivity
import host.startFirebase

/** The tracking switch of the tracking screen: turning tracking off needs a confirmation. */
@RunWith(RobolectricTestRunner::class)
class TrackingToggleItemTest {
    val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = withHostActivity(rule)

    @Before
    fun firebase() {
        // The clicks are logged through Firebase Analytics.
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        startFirebase(context)
    }

    /**
     * trackingOn is captured as a fixed value, so the switch does not change after a click. The
     * tests check only the recorded changes and the dialog flag.
     */
    private fun show(trackingOn: Boolean, changes: MutableList<Boolean>, dialog: androidx.compose.runtime.MutableState<Boolean>) {
        rule.setContent {
            LazyColumn {
                item { TrackingToggleItem({ trackingOn }, { changes += it }, dialog) }
            }
        }
    }

    @Test
    fun turningTrackingOffOnlyOpensTheConfirmDialog() {
        val changes = mutableListOf<Boolean>()
        val dialog = mutableStateOf(false)
        show(trackingOn = true, changes, dialog)

        rule.onNodeWithText("Usage tracking").performClick()

        // With tracking on, the click sets the dialog flag and records no change. The change waits
        // for the confirmation.
        assertTrue(dialog.value)
        assertTrue(changes.isEmpty())
    }

    @Test
    fun turningTrackingOnAppliesAtOnce() {
        val changes = mutableListOf<Boolean>()
        val dialog = mutableStateOf(false)
        show(trackingOn = false, changes, dialog)

        rule.onNodeWithText("Usage tracking").performClick()

        // With tracking off, the click reports true directly and leaves the dialog flag false.
        assertEquals(listOf(true), changes)
        assertFalse(dialog.value)
    }
}
