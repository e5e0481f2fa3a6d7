/*
 * Wraps one break list row in a swipe-to-dismiss box that allows only an end-to-start swipe and
 * hands the row to enterStart once that swipe settles. The row itself is drawn by
 * SwipeDismissListItem, which receives every other argument unchanged.
 */
package app.sellarel.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.model.BreakListItem

@Composable
fun LazyItemScope.SwipeableBreakItem(
    enterStart: (BreakListItem) -> Unit,
    input: BreakListItem,
    breakProcess: Boolean,
    appContext: Context,
    context: ComponentActivity,
    pagingItems: LazyPagingItems<Any>,
    itemStates: SnapshotStateMap<Any, Any>,
    key: Int
) {
    val dismissState = rememberSwipeToDismissBoxState()
    // Keyed on Unit, so the collector starts once for as long as this item stays in composition
    // and is not restarted on recomposition.
    LaunchedEffect(Unit) {
        // snapshotFlow emits whenever the settled swipe value changes, and only the end-to-start
        // value triggers enterStart.
        snapshotFlow { dismissState.currentValue }.collect { value ->
            if (value == SwipeToDismissBoxValue.EndToStart) {
                enterStart(input)
            }
        }
    }
    // The background slot is empty, so no content shows behind the row during a swipe, and
    // animateItem animates the row when the lazy list moves it.
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {},
        modifier = Modifier.animateItem(),
        enableDismissFromStartToEnd = false,
    ) {
        SwipeDismissListItem(input, breakProcess, appContext, context, pagingItems, itemStates, key)
    }
}
