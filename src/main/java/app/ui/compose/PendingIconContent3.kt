package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pending
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Stateless singleton that draws the Pending icon. ComposeLambdaCache2.pendingIcon wraps this
 * shared instance, so it must not gain fields.
 */
class PendingIconContent3 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Pending, Icons.Filled.Pending.name)
    }

    companion object {
        @JvmField
        val INSTANCE = PendingIconContent3()
    }
}
