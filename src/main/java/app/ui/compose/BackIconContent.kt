package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Stateless singleton that draws the auto-mirrored back arrow, which flips in right-to-left
 * layouts. The shared instance relies on having no fields.
 */
class BackIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, Icons.AutoMirrored.Filled.ArrowBack.name)
    }

    companion object {
        @JvmField
        val INSTANCE = BackIconContent()
    }
}
