package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Shared singleton that draws the ChevronRight icon.
 */
class ChevronRightIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.ChevronRight, Icons.Filled.ChevronRight.name)
    }

    companion object {
        @JvmField
        val instance = ChevronRightIconContent()
    }
}
