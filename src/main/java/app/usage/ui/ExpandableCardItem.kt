/*
 * Builds a lazy-list item that shows an alert inside a card. The expand/collapse icon follows the
 * shared expanded state, and the card body is delegated to ExpandableCardContent. The constructor
 * captures state holders, callbacks, a coroutine scope and the snackbar host. Apart from expanded
 * and titleProvider, they are only forwarded, together with the item scope, so the body can change
 * shared state and show messages.
 */
package app.usage.ui

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.UsageAlert
import kotlinx.coroutines.CoroutineScope

internal class ExpandableCardItem(
    val titleProvider: () -> UsageAlert,
    val expanded: MutableState<Boolean>,
    val context: Context,
    val dialogState: MutableState<*>,
    val enabledState: MutableState<*>,
    val onToggle: (Any?) -> Unit,
    val onSelect: (Any?) -> Unit,
    val dataSource: CoroutineScope,
    val title: String,
    val snackbarHostState: SnackbarHostState,
    val onAction: (Any?) -> Unit,
    val colorValue: Long,
    val onDismiss: () -> Unit,
    val onChange: (Any?) -> Unit,
    val visibleState: MutableState<*>
) {
    val content: @Composable LazyItemScope.() -> Unit = item@{
        // Reading expanded.value here subscribes this item to the state, so toggling it recomposes
        // the item and flips the icon. true shows ExpandLess; false shows ExpandMore.
        val icon = if (expanded.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore
        val alert = titleProvider()
        // Remembered so the modifier chain keeps its instance across recompositions.
        // animateContentSize animates the card when the body's height changes on expanding or
        // collapsing.
        val modifier = remember { Modifier.animateContentSize().padding(16.dp) }
        val colors = CardDefaults.cardColors(
            containerColor = if (isSystemInDarkTheme()) Color(0xFF292C33) else Color.White
        )
        Card(
            modifier = modifier,
            colors = colors,
        ) {
            ExpandableCardContent(
                context,
                expanded,
                dialogState,
                enabledState,
                icon,
                alert,
                onToggle,
                onSelect,
                dataSource,
                title,
                snackbarHostState,
                titleProvider,
                this@item,
                onAction,
                colorValue,
                onDismiss,
                onChange,
                visibleState
            )
        }
    }
}
