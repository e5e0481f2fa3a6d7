package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pending
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Stateless icon showing the filled Pending image. The single shared instance serves every caller.
 */
class PendingIcon : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Pending, Icons.Filled.Pending.name)
    }

    companion object {
        @JvmField
        val instance = PendingIcon()
    }
}
