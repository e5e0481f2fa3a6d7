package app.usage.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

/**
 * Singleton composable that draws a single string-resource label.
 */
class TextLabelComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The modifier takes the full available width, fraction 1.0.
        val modifier = Modifier.fillMaxWidth()
        val label = stringResource(2131951793)
        Text(label, modifier = modifier, textAlign = TextAlign.Center)
    }

    companion object {
        @JvmField
        val instance = TextLabelComposable()
    }
}
