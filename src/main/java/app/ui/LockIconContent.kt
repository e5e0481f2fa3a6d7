package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Holds no state, so INSTANCE is shared. It draws the outlined Lock icon.
 */
class LockIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Outlined.Lock, Icons.Outlined.Lock.name)
    }

    companion object {
        @JvmField
        val INSTANCE = LockIconContent()
    }
}
