package app.sellarel.ui

import androidx.compose.material.icons.Icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Draws ExpandLess while the provider returns true and ExpandMore otherwise.
 */
class ExpandCollapseIcon(
    val expandedProvider: () -> Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The provider is read on every composition, so the icon follows the current state. It
        // must return a Boolean, or the cast throws.
        val imageVector = if (expandedProvider.invoke()) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore
        Icon(imageVector, imageVector.name)
    }
}
