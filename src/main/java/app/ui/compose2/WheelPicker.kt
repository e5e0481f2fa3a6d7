package app.ui.compose2

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

// The time wheel picker: two wheels (hours and minutes) of which the middle row of three is the choice.

/** A loaded value, or the state of its loading: the UiState family, read by what it holds. */
typealias ResultState<T> = UiState

/** How the two wheels stand to each other: side by side (Vertical wheels) or one above the other. */
enum class PickerOrientation { Horizontal, Vertical }

/** One wheel: its [items] and the scroll position whose first visible row sits above the chosen one. */
class PickerState(val items: ImmutableList<Int>, val lazyListState: LazyListState) {
    /** The item in the wheel's middle row. */
    val selectedItem: Int
        get() = items[lazyListState.firstVisibleItemIndex.coerceIn(0, items.lastIndex)]
}

/** A wheel over [items] that starts on [initialItem] (the first item when it isn't one of them). */
@Composable
fun rememberPickerState(items: ImmutableList<Int>, initialItem: Any?): PickerState {
    val state = rememberLazyListState(initialFirstVisibleItemIndex = items.indexOf(initialItem).coerceAtLeast(0))
    return remember(items) { PickerState(items, state) }
}

/** The hour and minute wheels, each three rows of [itemHeight] dp tall, labelled by [label]. */
@Composable
fun TimeWheelPicker(
    modifier: Modifier,
    hourState: PickerState,
    minuteState: PickerState,
    label: (Int) -> String,
    orientation: PickerOrientation,
    itemHeight: Int,
) {
    if (orientation == PickerOrientation.Vertical) {
        Row(modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Wheel(hourState, label, itemHeight)
            Text(":", style = MaterialTheme.typography.headlineMedium)
            Wheel(minuteState, label, itemHeight)
        }
    } else {
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Wheel(hourState, label, itemHeight)
            Wheel(minuteState, label, itemHeight)
        }
    }
}

@Composable
private fun Wheel(state: PickerState, label: (Int) -> String, itemHeight: Int) {
    // An empty row above and below lets the first and last items reach the middle row.
    LazyColumn(
        Modifier.width(72.dp).height((itemHeight * 3).dp),
        state = state.lazyListState,
        horizontalAlignment = Alignment.CenterHorizontally,
        flingBehavior = rememberSnapFlingBehavior(state.lazyListState),
    ) {
        item { Box(Modifier.height(itemHeight.dp)) }
        items(state.items) { item ->
            val selected = item == state.selectedItem
            Box(Modifier.fillMaxWidth().height(itemHeight.dp), contentAlignment = Alignment.Center) {
                Text(
                    label(item),
                    style = if (selected) MaterialTheme.typography.headlineMedium else MaterialTheme.typography.titleMedium,
                    color = if (selected) MaterialTheme.colorScheme.onSurface else Color.Gray,
                )
            }
        }
        item { Box(Modifier.height(itemHeight.dp)) }
    }
}
