package app.block.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Stateless singleton that draws the auto-mirrored Back arrow icon. ComposableSingletons wraps it
 * as lambdaSix.
 */
class ArrowBackIconComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, Icons.AutoMirrored.Filled.ArrowBack.name)
    }

    companion object {
        @JvmField
        val INSTANCE = ArrowBackIconComposable()
    }
}
