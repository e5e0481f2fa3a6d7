package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

/**
 * Stateless bold text with no color of its own, shared through ComposableSingletons.defaultText.
 */
class DefaultTextContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(stringResource(2131951864), fontWeight = FontWeight.Bold)
    }

    companion object {
        @JvmField
        val instance = DefaultTextContent()
    }
}
