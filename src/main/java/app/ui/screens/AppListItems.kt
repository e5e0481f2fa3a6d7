/*
 * Renders one row of an app list, either a single-choice radio row or a multiple-choice checkbox
 * row depending on kind. Each entry pairs a key, used for the icon and the selection, with a label
 * shown as text. The untyped selection and callback are cast to match kind: kind 0 expects a key
 * callback, any other kind a supplier of locked keys. A lazy list calls invoke with its item scope
 * and an index into apps.
 */
package app.ui.screens

import app.util2.Validate

import android.content.Context

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

class AppListItems(
    val kind: Int,
    val apps: List<Pair<String, String>>,
    val context: Context,
    val currentSelection: () -> Any?,
    val callback: Function<*>
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within apps; first is the key and second the label, so ("com.a",
        // "Alpha") shows Alpha and is matched against the selection as com.a.
        val pair = apps[index]
        val iconData = Validate.buildAppIconRequest(context, pair.first)
        if (kind == 0) {
            // Single choice: the row is selected when it matches the current selection
            val selected = currentSelection() == pair.first
            // With kind 0 the callback must accept the tapped key; the row reports its own key and
            // leaves updating the selection to the caller.
            val onAppSelected = callback as (String) -> Unit
            val modifier = remember(selected, onAppSelected, pair.first) {
                with(scope) { Modifier.animateItem() }
                    .toggleable(value = selected, onValueChange = { onAppSelected(pair.first) })
            }
            // The radio button has no click handler of its own, so a tap anywhere on the row goes
            // through the toggleable modifier.
            ListItem(
                headlineContent = { Text(text = pair.second) },
                modifier = modifier,
                leadingContent = {
                    AsyncImage(model = iconData, contentDescription = null, modifier = Modifier.size(40.dp))
                },
                trailingContent = { RadioButton(selected = selected, onClick = null) }
            )
        } else {
            // Multiple choice: locked entries stay checked and cannot be toggled
            val lockedApps = callback as () -> Collection<String>
            // derivedStateOf with structural equality makes readers recompose only when the
            // boolean actually changes; a locked key counts as checked even when it is missing
            // from the selection.
            val checkedState = remember(pair.first) {
                derivedStateOf(structuralEqualityPolicy()) {
                    pair.first in (currentSelection() as Collection<*>) || pair.first in lockedApps()
                }
            }
            val enabledState = remember(pair.first) {
                derivedStateOf(structuralEqualityPolicy()) { pair.first !in lockedApps() }
            }
            // Keyed on the key and the derived values so that toggleable always gets the current
            // key and checked and enabled flags.
            val modifier = remember(checkedState.value, enabledState.value, pair.first) {
                // Toggling adds or removes the key directly in the collection currentSelection
                // returns, so that collection must be mutable; locked rows are disabled and never
                // reach this handler.
                with(scope) { Modifier.animateItem() }
                    .toggleable(
                        value = checkedState.value,
                        enabled = enabledState.value,
                        onValueChange = { checked ->
                            val selection = currentSelection() as MutableCollection<String>
                            if (checked) selection.add(pair.first) else selection.remove(pair.first)
                        }
                    )
            }
            // The checkbox has no handler of its own, so the row's toggleable modifier takes the
            // taps.
            ListItem(
                headlineContent = { Text(text = pair.second) },
                modifier = modifier,
                leadingContent = {
                    AsyncImage(model = iconData, contentDescription = null, modifier = Modifier.size(40.dp))
                },
                trailingContent = {
                    Checkbox(checked = checkedState.value, onCheckedChange = null, enabled = enabledState.value)
                }
            )
        }
    }
}
