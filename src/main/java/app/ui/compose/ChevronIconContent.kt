package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Singleton that draws the same icon as ChevronRightIconContent.
 */
class ChevronIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.ChevronRight, Icons.Filled.ChevronRight.name)
    }

    companion object {
        @JvmField
        val instance = ChevronIconContent()
    }
}
