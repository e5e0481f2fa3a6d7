/*
 * Renders a toggleable list entry that, when checked, expands into minute and second pickers for a
 * duration held in milliseconds. The enabled state, checked state and duration come from provider
 * lambdas, so each read sees the caller's current values. Toggling goes through onToggle, both
 * from the row itself and from the trailing ProfileRow. Picker changes are handed, together with
 * onCollect, to CombinedStateCollector inside a LaunchedEffect.
 */
package app.sellarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.action.DefaultValueProvider
import app.ui.compose2.ListScreens
import app.ui.compose2.Orientation
import app.ui.util.ComposeHelpers

internal class ContextAction(
    private val enabledProvider: () -> Boolean,
    private val checkedProvider: () -> Boolean,
    private val onToggle: (Boolean) -> Unit,
    private val timeProvider: () -> Long,
    private val onCollect: (Long) -> Unit,
    private val highlighted: Boolean
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column {
            val enabled = enabledProvider()
            val checked = checkedProvider()
            // Keyed on enabled and checked, so the toggleable modifier is rebuilt whenever either
            // changes; without the keys it would keep the values from the first composition.
            val clickable = remember(enabled, checked) {
                Modifier.toggleable(
                    enabled = enabledProvider(),
                    value = checkedProvider(),
                    onValueChange = onToggle
                )
            }
            val container = ListItemDefaults.colors(containerColor = Color.Transparent)
            ListItem(
                headlineContent = ProfileComposables.headline,
                modifier = clickable,
                trailingContent = ProfileRow(
                    timeProvider = timeProvider,
                    enabledProvider = enabledProvider,
                    onToggle = onToggle,
                    checkedProvider = checkedProvider
                ),
                colors = container
            )
            // The checked state is read again here, and the pickers exist only while the entry is
            // checked.
            if (checkedProvider()) {
                // Minute and second pickers for the configured duration
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    val minutesRange = ComposeHelpers.toSharedList(IntRange(0, 59))
                    val secondsRange = ComposeHelpers.toSharedList(IntRange(0, 59))
                    val durationMillis = timeProvider()
                    // Minutes are the whole seconds divided by 60, wrapped into 0..59: 125000 ms
                    // gives 125 s, so 2 minutes, and 3725000 ms gives 62 minutes, shown as 2. The
                    // seconds state takes the remainder, so 125 s gives 125 % 60 = 5.
                    val minutesState = ListScreens.rememberItemListHolder(minutesRange, ((durationMillis / 1000).let { total -> total / 60 } % 60).toInt())
                    val secondsState = ListScreens.rememberItemListHolder(secondsRange, (((timeProvider() / 1000) % 60)).toInt())
                    // Keyed on Unit, the effect starts once when the pickers enter composition and
                    // is cancelled when checked turns false and the pickers leave it.
                    LaunchedEffect(Unit) {
                        CombinedStateCollector(minutesState, secondsState, onCollect)
                    }
                    // The picker block takes the full width and a quarter of the parent's height,
                    // on a rounded background chosen by highlighted.
                    val rowModifier = with(item) {
                        Modifier
                            .fillMaxWidth(1f)
                            .fillParentMaxHeight(0.25f)
                    }
                        .background(
                            if (highlighted) Color(0xFF1B1E25) else Color(0xFFEDEEF1),
                            MaterialTheme.shapes.medium
                        )
                        .padding(vertical = 16.dp)
                    ListScreens.ActionButtons(
                        modifier = rowModifier,
                        state1 = minutesState,
                        state2 = secondsState,
                        separator = DefaultValueProvider(1),
                        orientation = Orientation.Vertical,
                        itemHeight = 48
                    )
                }
            }
        }
    }
}
