package app.usage.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Singleton that renders the filled Warning icon. Work is skipped when the composer reports
 * nothing changed.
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
