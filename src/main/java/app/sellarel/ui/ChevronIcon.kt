package app.sellarel.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Stateless content lambda that draws the ChevronRight icon. A single shared instance serves every
 * caller.
 */
class ChevronIcon : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.ChevronRight, Icons.Filled.ChevronRight.name)
    }

    companion object {
        @JvmField
        val INSTANCE = ChevronIcon()
    }
}
