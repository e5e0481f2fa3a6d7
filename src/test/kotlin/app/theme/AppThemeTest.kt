/*
 * Renders AppTheme.ApplyTheme on the test activity's window with all three flags false and
 * captures the colour scheme's background from inside the content. The result is compared with
 * AppTheme's dark or light scheme. Robolectric's night qualifier changes only the configuration,
 * so the two tests show the scheme comes from the configuration and not from the flag passed in.
 */
package app.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ApplyTheme's scheme follows the night mode (the Settings switch), though its callers (the main screen, the lock page) pass darkTheme = false. */
@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Stays Color.Unspecified if the content never composed; waitForIdle lets composition run
     * before the value is read.
     */
    private fun background(): Color {
        var background = Color.Unspecified
        compose.setContent {
            AppTheme.ApplyTheme((LocalContext.current as Activity).window, false, false, false) { background = MaterialTheme.colorScheme.background }
        }
        compose.waitForIdle()
        return background
    }

    @Test
    @Config(qualifiers = "night")
    fun atNightTheSchemeIsDarkThoughTheCallerPassesLight() = assertEquals(AppTheme.darkScheme.background, background())

    @Test
    fun inTheDayTheSchemeIsLight() = assertEquals(AppTheme.lightScheme.background, background())
}
