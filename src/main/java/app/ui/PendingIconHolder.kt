package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pending
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Same body as PendingIconContent2. A change to one must be copied to the other, or the two
 * Pending icons will differ.
 */
class PendingIconHolder : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Pending, Icons.Filled.Pending.name)
    }

    companion object {
        @JvmField
        val INSTANCE = PendingIconHolder()
    }
}
