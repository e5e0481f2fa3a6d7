package app.missions.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/** The calendar card's title follows the list: the month of the first visible item, as its month name and year. */
suspend fun observeListState(listState: LazyListState, months: List<YearMonth>, title: MutableState<String>) {
    val format = DateTimeFormatter.ofPattern("MMMM yyyy")
    snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
        months.getOrNull(index)?.let { title.value = it.format(format) }
    }
}
