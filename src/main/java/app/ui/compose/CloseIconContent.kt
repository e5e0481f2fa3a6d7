package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Holds no fields, so the one instance is shared through ComposableSingletons.closeIcon.
 */
class CloseIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Close, Icons.Filled.Close.name)
    }

    companion object {
        @JvmField
        val instance = CloseIconContent()
    }
}
