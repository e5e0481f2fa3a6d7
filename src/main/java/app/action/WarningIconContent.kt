package app.action

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Warning icon content with no state, used through INSTANCE only.
 */
class WarningIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Warning, Icons.Filled.Warning.name)
    }

    companion object {
        @JvmField
        val INSTANCE = WarningIconContent()
    }
}
