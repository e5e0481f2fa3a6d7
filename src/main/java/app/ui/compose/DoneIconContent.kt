package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Stateless singleton that draws the Done icon with no click handling. The shared instance must
 * stay free of fields.
 */
class DoneIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Done, Icons.Filled.Done.name)
    }

    companion object {
        @JvmField
        val INSTANCE = DoneIconContent()
    }
}
