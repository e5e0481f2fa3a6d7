/*
 * Supplies a lazy-list item that places one full-width tonal button in a row. Its click callback
 * is built around the expanded state the caller passes in, and its label comes from a shared slot
 * lambda.
 */
package app.usage.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.action.DialogStateAction

class ActionButtonRowItem(private val expandedState: MutableState<Boolean>) {
    /**
     * Kept as a lambda property so the list receives the same content each time.
     * fillParentMaxWidth needs the LazyItemScope receiver.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Row(modifier = Modifier.fillParentMaxWidth()) {
            val buttonModifier = Modifier.padding(start = 16.dp)
            val defaultPadding = ButtonDefaults.ContentPadding
            // Keeps the default vertical padding, removes the start padding and narrows the end padding.
            val buttonPadding = PaddingValues(
                start = 0.dp,
                top = defaultPadding.calculateTopPadding(),
                end = 12.dp,
                bottom = defaultPadding.calculateBottomPadding()
            )
            // The callback is remembered with expandedState as its key. Recomposition reuses one
            // callback object and builds a new one only when a different state object is passed.
            val onClick = remember(expandedState) { DialogStateAction(29, expandedState) }
            FilledTonalButton(
                onClick = onClick,
                modifier = buttonModifier,
                contentPadding = buttonPadding,
                content = ComposeSlots.actionButtonContent,
            )
        }
    }
}
