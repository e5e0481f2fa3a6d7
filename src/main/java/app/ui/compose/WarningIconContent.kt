package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Shared singleton that draws the Warning icon.
 */
class WarningIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Warning, Icons.Filled.Warning.name)
    }

    companion object {
        @JvmField
        val instance = WarningIconContent()
    }
}
