package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

/**
 * The color is fixed at construction, so a new color needs a new instance.
 */
class TitleTextContent2(val color: Color) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Text comes from a string resource and is read on each run of the body.
        Text(stringResource(2131952188), color = color, fontWeight = FontWeight.Bold)
    }
}
