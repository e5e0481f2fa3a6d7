package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Shows the ExpandLess vector when expanded and the ExpandMore vector otherwise.
 */
class ExpandCollapseIcon(val expanded: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (expanded) {
            Icon(Icons.Filled.ExpandLess, Icons.Filled.ExpandLess.name)
        } else {
            Icon(Icons.Filled.ExpandMore, Icons.Filled.ExpandMore.name)
        }
    }
}
