package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Renders the given text in one of several theme variants selected by style
class TextContent(
    val text: String,
    /**
     * Values 0 to 4 select distinct cases. Any other value falls to the default branch, which
     * matches case 3.
     */
    val style: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Styles 0, 1 and 2 draw the same text in the theme's error colour. Style 3 and the
        // default pass no colour or style. Only style 4 applies a theme text style.
        when (this.style) {
            0, 1, 2 -> Text(this.text, color = MaterialTheme.colorScheme.error)
            4 -> Text(this.text, style = MaterialTheme.typography.titleMedium)
            else -> Text(this.text)
        }
    }
}
