/*
 * Builds a lazy-list item with a fixed headline, the current selection's label as supporting text
 * and a trailing arrow. A tap reports the value from valueProvider to onClick, and the background
 * switches between a dark and a white colour on selected.
 */
package app.sellarel.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.compose2.safeClickable

/**
 * Returns the content as a lambda for a LazyListScope item. The click handler is remembered with
 * onClick and valueProvider as keys, so valueProvider is read at tap time, not at composition. A
 * null selection or label shows an empty supporting line.
 */
internal fun ListItemRow(
    onClick: (AppUiState) -> Unit,
    valueProvider: () -> AppUiState,
    selected: Boolean,
    context: Context,
    selectionState: State<AppUiState?>
): @Composable LazyItemScope.() -> Unit = {
    val onRowClick: () -> Unit = remember(onClick, valueProvider) {
        { onClick(valueProvider()) }
    }
    ListItem(
        headlineContent = { Text("Custom time") },
        modifier = Modifier.safeClickable(onClick = onRowClick),
        supportingContent = {
            Text(selectionState.value?.label.orEmpty())
        },
        trailingContent = {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null
            )
        },
        colors = ListItemDefaults.colors(
            containerColor = if (selected) {
                // ARGB value whose leading FF makes the fill fully opaque.
                Color(0xFF303136)
            } else {
                Color.White
            }
        ),
    )
}
