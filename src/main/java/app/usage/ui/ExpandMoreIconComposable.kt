package app.usage.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Singleton composable that draws the expand-more icon; the shared instance is wrapped once as a
 * composable lambda elsewhere.
 */
class ExpandMoreIconComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.ExpandMore, Icons.Filled.ExpandMore.name, Modifier.size(8.dp))
    }

    companion object {
        @JvmField
        val instance = ExpandMoreIconComposable()
    }
}
