package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Shows the less icon when expanded and the more icon otherwise. The flag is fixed at
 * construction.
 */
class ExpandToggleIconContent(val expanded: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (expanded) {
            Icon(Icons.Filled.ExpandLess, Icons.Filled.ExpandLess.name)
        } else {
            Icon(Icons.Filled.ExpandMore, Icons.Filled.ExpandMore.name)
        }
    }
}
