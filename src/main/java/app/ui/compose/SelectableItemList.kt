package app.ui.compose

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import app.ui.screens.LazyItemLabel
import app.util2.Validate
import kotlinx.collections.immutable.ImmutableList

/**
 * Row for the entry at index; toggling it adds or removes its key in selectedItems.
 */
class SelectableItemList(
    private val context: Context,
    private val itemsState: State<Any?>,
    private val selectedItems: SnapshotStateList<Any?>,
    private val itemsProvider: () -> Any?

) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {

        // Draws nothing when index is past the end, e.g. index 5 in a list of 5 items.
        val pair = (itemsState.value as ImmutableList<*>).getOrNull(index) as Pair<*, *>? ?: return
        val currentItems = itemsProvider.invoke() as ImmutableList<*>
            val itemKey = pair.first
            // True when the key is absent from currentItems; this alone decides whether the row
            // can be toggled.
            val containsNeedle = !currentItems.contains(itemKey)
            val containsElement1 = selectedItems.contains(itemKey)
            // Items already in the current list stay checked and cannot be toggled
            val isChecked = containsElement1 || !containsNeedle
            val iconRequest = Validate.buildAppIconRequest(
                context,
                itemKey as String
            )
            // Keyed on isChecked, so after each toggle the modifier is rebuilt with the new
            // checked value. Checking adds the app's key (a repeated check adds it again), unchecking
            // removes its first entry (the toggle case of the R8 group ScreenActionLambda, kind 3).
            val itemModifier = remember(isChecked, containsElement1, selectedItems, pair) {
                with(scope) { Modifier.animateItem() }.toggleable(value = isChecked, enabled = containsNeedle, onValueChange = { checked -> if (checked) selectedItems.add(pair.first) else selectedItems.remove(pair.first) })
            }
            ListItem(headlineContent = { LazyItemLabel(pair, 1) },
                    modifier = itemModifier,
                    leadingContent = { SizedIconContent(iconRequest)(currentComposer, 0) },
                    trailingContent = { CheckboxContent(isChecked, containsNeedle)(currentComposer, 0) })

    }

}
