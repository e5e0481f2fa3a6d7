package app.sellarel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Keeps no state and emits one Box with no children. MainComposables.contentL wraps the single
 * shared instance.
 */
class EmptyBoxContent2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(Modifier.size(32.dp, 4.dp))
    }

    companion object {
        @JvmField
        val instance = EmptyBoxContent2()
    }
}
