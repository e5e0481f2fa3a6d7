package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Stateless, so one shared instance serves every wrapper that uses it.
 */
class CardIconLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // again for the second argument.
        Icon(Icons.Filled.Close, Icons.Filled.Close.name)
    }

    companion object {
        @JvmField
        val instance = CardIconLambda()
    }
}
