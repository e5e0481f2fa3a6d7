/*
 * Puts IconPickerContent in a Robolectric activity with Movie selected. It then checks that
 * tapping the Pets icon, found by its content description, calls the callback once with Pets.
 */
package app.sellarel.ui

import android.app.Application
import androidx.compose.foundation.layout.PaddingValues
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import app.lock.model.IconType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Break profiles (job 6): the icon picker hands the tapped icon back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IconPickerContentTest {
    /**
     * An empty rule, because the content is set on an activity that Robolectric builds rather than
     * one the rule owns.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun tappingAnIconSelectsIt() {
        val selected = mutableListOf<IconType?>()
        // IconPickerContent returns a composable that takes padding, and it is invoked here with
        // empty PaddingValues.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            IconPickerContent(IconType.entries, IconType.Movie) { selected += it }(PaddingValues())
        }
        // The safe click drops taps within 500 ms of the last one (the clock starts near zero here).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Each icon's content description is its enum name.
        compose.onNodeWithContentDescription(IconType.Pets.name).performClick()
        // Exactly one callback is expected, carrying Pets.
        assertEquals(listOf<IconType?>(IconType.Pets), selected)
    }
}
