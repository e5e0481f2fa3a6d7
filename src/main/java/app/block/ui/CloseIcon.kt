package app.block.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Close icon at default size and tint. It holds no state, so one shared instance serves every use.
 */
class CloseIcon : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Close, Icons.Filled.Close.name)
    }

    companion object {
        @JvmField
        val instance = CloseIcon()
    }
}
