package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Stateless icon showing the filled Done check mark. One shared instance serves every caller.
 */
class DoneIcon : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Done, Icons.Filled.Done.name)
    }

    companion object {
        @JvmField
        val instance = DoneIcon()
    }
}
