package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Stateless, so the single instance is shared by every wrapper that refers to it.
 */
class ChevronRightIconB : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // ChevronRightKt.a() is called twice: once for the vector, and once to read its field
        // a.
        Icon(Icons.Filled.ChevronRight, Icons.Filled.ChevronRight.name)
    }

    companion object {
        @JvmField
        val instance = ChevronRightIconB()
    }
}
