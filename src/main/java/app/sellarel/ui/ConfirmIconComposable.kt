package app.sellarel.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class ConfirmIconComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Draws the same Done icon as DoneIconComposable, with no modifier.
        Icon(Icons.Filled.Done, Icons.Filled.Done.name)
    }

    companion object {
        @JvmField
        val instance = ConfirmIconComposable()
    }
}
