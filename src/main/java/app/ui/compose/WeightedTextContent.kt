package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model.UsageAlert
import com.google.accompanist.placeholder.placeholder

/**
 * Text drawn under a placeholder in the given colour while there is no item.
 */
class WeightedTextContent(val item: UsageAlert?, val text: String, val weight: Color) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only item is checked. A new weight with the same item keeps the stored modifier.
        val modifier = remember(this.item) {
            // A null item shows the placeholder.
            Modifier.placeholder(visible = this.item == null, color = this.weight)
        }
        Text(this.text, modifier)
    }
}
