package app.action

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pending
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Stateless composable that draws the pending icon; the shared instance can serve any slot.
 */
class PendingIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val vector = Icons.Filled.Pending
        val contentDescription = Icons.Filled.Pending.name
        Icon(vector, contentDescription)
    }

    companion object {
        @JvmField
        val instance = PendingIconContent()
    }
}
