/*
 * Supplies a lazy-list item lambda that renders one app entry per index from a list of string
 * pairs, using the first string as the key for both the icon and selection. Tapping an entry adds
 * that key to a shared snapshot list or removes it.
 */
package app.block.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.compose2.safeClickable
import app.util.loadAppIcon

@OptIn(ExperimentalFoundationApi::class)
class ListItemContentFactory(
    private val items: List<Pair<String, String>>,
    private val context: Context,
    private val selectedItems: SnapshotStateList<String>,
    private val containerColor: Color
) {
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val item = items[index]
        val icon = loadAppIcon(context, item.first)
        val onClick = remember<() -> Unit>(selectedItems, item) {
            {
                // The click toggles membership and is remembered per selectedItems and item; add
                // runs only when the key is absent, so this path never stores a key twice.
                if (item.first in selectedItems) {
                    selectedItems.remove(item.first)
                } else {
                    selectedItems.add(item.first)
                }
            }
        }
        ListItem(
            headlineContent = { AppLabel(item) },
            modifier = Modifier.animateItem().safeClickable(onClick = onClick),
            leadingContent = { AppIcon(icon) },
            trailingContent = { SelectionIndicator(selectedItems, item) },
            colors = ListItemDefaults.colors(containerColor = containerColor)
        )
    }
}
