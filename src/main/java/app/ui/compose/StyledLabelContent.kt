package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Bold label drawn with a caller's style and color, both fixed at construction.
 */
class StyledLabelContent(val color: Color, val style: TextStyle) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The explicit bold weight and color take precedence over those in textStyle.
        Text(stringResource(2131952187), color = color, fontWeight = FontWeight.Bold, style = style)
    }
}
