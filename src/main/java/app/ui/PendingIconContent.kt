package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pending
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// Draws the "pending" icon, using the icon name as its description
class PendingIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Pending, Icons.Filled.Pending.name)
    }

    companion object {
        @JvmField
        val instance = PendingIconContent()
    }
}
