package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Stateless back arrow from the auto-mirrored set, so it flips in right-to-left layouts. One
 * instance is shared.
 */
class BackIcon : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, Icons.AutoMirrored.Filled.ArrowBack.name)
    }

    companion object {
        @JvmField
        val instance = BackIcon()
    }
}
