/*
 * Renders one row of a lazy list of key/value pairs as a toggleable list item, with its look set
 * by mode: mode 0 uses an icon box, icon label and checkbox, while any other mode uses app icon
 * content, an app-icon label and a switch. Selection is read from selectedKeys by the pair's key
 * through derivedStateOf, and toggles go to an AppSelectHandler built from both callbacks, the
 * item and mode. A divider follows each row except the one equal to the last pair of
 * firstItemState, and only outside the system dark theme.
 */
package app.sellarel.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

class SelectableItemRenderer(
    private val items: List<Pair<String, Any>>,
    private val selectedKeys: SnapshotStateList<String>,
    private val onCheckedChange: (Any) -> Unit,
    private val onItemClick: (Any) -> Unit,
    private val context: Context,
    private val firstItemState: State<List<Pair<String, Any>>>,
    private val mode: Int
) : LazyItemContent {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, modifier: Modifier) {
        // index addresses items, while the last-row check below uses firstItemState, a separate
        // list.
        val item = items[index]
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = with(scope) {
                Modifier
                    .background(MaterialTheme.colorScheme.surface, RectangleShape)
                    .animateItemPlacement()
            }
        ) {
            val key = item.first
            // Keyed by the pair's key so that a composition slot reused for another key builds a
            // fresh derived state; derivedStateOf recomposes the row only when this key's
            // membership flips, not on every change to selectedKeys.
            val isSelected = remember(key) {
                derivedStateOf { selectedKeys.contains(key) }
            }.value

            // Created on every recomposition and used as a key below, so the remembered toggle
            // modifier is reused only when this handler compares equal to the previous one.
            val onCheckedChangeCurrent = AppSelectHandler(onCheckedChange, item, onItemClick, mode)

            // Rebuilt whenever the selection value or the handler changes
            val toggleModifier = remember(isSelected, onCheckedChangeCurrent) {
                Modifier.toggleable(value = isSelected, onValueChange = onCheckedChangeCurrent)
            }

            ListItem(
                modifier = toggleModifier,
                headlineContent = {
                    when (mode) {
                        // Only mode 0 takes the first branch; any other value, such as 1 or -1,
                        // gets the app-icon variants in all three slots.
                        0 -> LazyItemLabel(item, MODE_SHOW_ICON_LABEL)
                        else -> LazyItemLabel(item, MODE_SHOW_APP_ICON_LABEL)
                    }
                },
                leadingContent = {
                    when (mode) {
                        0 -> AppIconBox(context, item)
                        else -> AppIconContent(context, item)
                    }
                },
                trailingContent = {
                    when (mode) {
                        0 -> StateValueContent(isSelected, MODE_SHOW_CHECKBOX)
                        else -> StateValueContent(isSelected, MODE_SHOW_SWITCH)
                    }
                },
                colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surface)
            )

            // 마지막 항목이 아니면 구분선 추가
            val isLast = firstItemState.value.last() == item
            val isDarkTheme = isSystemInDarkTheme()
            // isLast uses Pair equality, so any row equal to the final pair of firstItemState gets
            // no divider, and last() throws NoSuchElementException when that list is empty.
            if (!isLast && !isDarkTheme) {
                HorizontalDivider(
                    Modifier.padding(horizontal = 16.dp), color =
                        if (isDarkTheme) Color(0xFF9D9EA6) else Color(0xFFF0F2F3)
                )
            }
        }
    }
}
