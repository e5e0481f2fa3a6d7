package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Shared singleton; ComposableSlots.thirdLambda wraps this instance.
 */
class DoneIconContent2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Done, Icons.Filled.Done.name)
    }

    companion object {
        @JvmField
        val instance = DoneIconContent2()
    }
}
