package app.block.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Stateless singleton that draws the filled Done icon. ComposableSingletons wraps it as
 * lambdaEight.
 */
class DoneIconComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Done, Icons.Filled.Done.name)
    }

    companion object {
        @JvmField
        val INSTANCE = DoneIconComposable()
    }
}
