package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

/**
 * Bold title in a color fixed at construction. A different color needs a new instance.
 */
class TitleTextContent(val color: Color) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(stringResource(2131952185), color = color, fontWeight = FontWeight.Bold)
    }
}
