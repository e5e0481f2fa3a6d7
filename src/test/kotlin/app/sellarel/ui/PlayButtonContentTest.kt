package app.sellarel.ui

import android.app.Application
import androidx.compose.material3.Button
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The play button's content: the play arrow and the app's play-now label. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayButtonContentTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun itsLabelIsTheAppsStart() {
        compose.setContent { Button(onClick = {}) { with(PlayButtonContent) { invoke() } } }
        compose.onNodeWithText("Start").assertExists()
    }
}
