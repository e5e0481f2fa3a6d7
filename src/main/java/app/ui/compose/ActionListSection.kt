/*
 * Renders a fixed section of a lazy list: a header item, a second item built from slot
 * composables, then up to four tappable rows separated by faint dividers. Each tappable row gets
 * its click modifier from SafeClick.safeClickable, always starting from the same plain Modifier.
 * The toggle row flips the shared toggleState, and the last row shows only while visibleState
 * reads true. The section keeps no state of its own: callers supply every callback and both
 * states.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class ActionListSection(
    private val onFirstClick: () -> Unit,
    private val onSecondClick: () -> Unit,
    private val onThirdClick: () -> Unit,
    private val onFourthClick: () -> Unit,
    private val toggleState: MutableState<Boolean>,
    private val visibleState: State<Boolean>
) : ItemContent {

    @Composable
    override fun renderSection(scope: LazyItemScope) {
        // The unmodified Modifier is handed to every safeClickable call, so each row's click
        // modifier starts from the same empty chain.
        val base = Modifier
        Column(modifier = Modifier.fillMaxWidth()) {
            // The header's supporting slot and both slots of the next item all receive
            // onFourthClick; no row below uses it as its own click.
            ListItem(
                headlineContent = ActionListLabels.header,
                supportingContent = { SupportingSlot(onFourthClick) },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent)
            )
            ListItem(
                headlineContent = { ComposeSlot(onFourthClick, 7) },
                supportingContent = { DetailSlot(onFourthClick) },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent)
            )
            Divider(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp), color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f))
            // Keyed on onFirstClick, so the modifier is rebuilt only when the caller passes a
            // different lambda. An unchanged lambda reuses the remembered modifier across
            // recompositions.
            val clickable = remember(onFirstClick) { SafeClick.safeClickable(7, base, onFirstClick, false) }
            ListItem(
                headlineContent = ActionListLabels.firstLabel,
                modifier = clickable,
                trailingContent = { ComposeSlot(onFirstClick, 8) },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent)
            )
            Divider(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp), color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f))
            // Same keying as the first row, here on onSecondClick.
            val clickable2 = remember(onSecondClick) { SafeClick.safeClickable(7, base, onSecondClick, false) }
            ListItem(
                headlineContent = ActionListLabels.secondLabel,
                modifier = clickable2,
                trailingContent = { ComposeSlot(onSecondClick, 9) },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent)
            )
            Divider(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp), color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f))
            // Remembered without keys, so the lambda is created once. It reads toggleState.value
            // when tapped, so each tap inverts whatever the value is then, for example false
            // becomes true. Composables reading toggleState, such as ToggleSlot, then recompose.
            val toggle = remember { { toggleState.value = !toggleState.value } }
            // Unlike the other rows, this click modifier is not remembered and is built again on
            // every recomposition.
            val toggleClick = SafeClick.safeClickable(7, base, toggle, false)
            ListItem(
                headlineContent = ActionListLabels.toggleLabel,
                modifier = toggleClick,
                trailingContent = { ToggleSlot(toggleState) },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent)
            )
            // Reading visibleState.value here subscribes this composable to it. Flipping the state
            // adds or removes the divider and the third row on the next recomposition.
            if (visibleState.value) {
                Divider(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp), color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f))
                // Created only while the row is shown, so it is remembered again after the row
                // reappears.
                val extra = remember(onThirdClick) { SafeClick.safeClickable(7, base, onThirdClick, false) }
                ListItem(
                    headlineContent = ActionListLabels.thirdLabel,
                    modifier = extra,
                    trailingContent = { ComposeSlot(onThirdClick, 6) },
                    colors = ListItemDefaults.colors(containerColor = Color.Transparent)
                )
            }
        }
    }
}
