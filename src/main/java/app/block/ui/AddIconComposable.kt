package app.block.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Stateless singleton that draws the filled Add icon. ComposableSingletons wraps it as
 * lambdaThree.
 */
class AddIconComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Add, Icons.Filled.Add.name)
    }

    companion object {
        @JvmField
        val INSTANCE = AddIconComposable()
    }
}
