package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Stateless, so one shared instance is reused wherever it is wrapped.
 */
class ChevronRightIconF : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.ChevronRight, Icons.Filled.ChevronRight.name)
    }

    companion object {
        @JvmField
        val instance = ChevronRightIconF()
    }
}
