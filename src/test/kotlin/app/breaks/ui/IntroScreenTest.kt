package app.breaks.ui

import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onRoot
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The permission pages' intro: its illustration is drawn while Coil still loads the pictures (they have no size yet). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IntroScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theIllustrationDrawsBeforeItsPicturesAreLoaded() {
        compose.mainClock.autoAdvance = false
        compose.setContent { IntroScreen(enabled = false, authProvider = null) }
        // the first frame: the pictures are still loading
        compose.onRoot().captureToImage()
    }
}
