package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pending
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Holds no state, so the single INSTANCE is shared. It draws the Pending icon.
 */
class PendingIconContent2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Pending, Icons.Filled.Pending.name)
    }

    companion object {
        @JvmField
        val INSTANCE = PendingIconContent2()
    }
}
