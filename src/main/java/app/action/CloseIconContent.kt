package app.action

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Stateless composable that draws the close icon; the shared instance can serve any slot.
 */
class CloseIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val vector = Icons.Filled.Close
        val contentDescription = Icons.Filled.Close.name
        Icon(vector, contentDescription)
    }

    companion object {
        @JvmField
        val instance = CloseIconContent()
    }
}
