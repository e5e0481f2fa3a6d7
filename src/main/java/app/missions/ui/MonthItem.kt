/*
 * Adapts one LazyRow item to monthGrid: the item index picks the month from months, and the item
 * scope's fillParentMaxSize makes each month fill the list's viewport.
 */
package app.missions.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.LocalDate
import java.time.YearMonth
import app.model.Mission
import java.time.ZonedDateTime

class MonthItem(
    val months: List<YearMonth>,
    val today: ZonedDateTime,
    val onDateClick: (LocalDate) -> Unit,
    val selectedDate: LocalDate,
    val events: List<Mission>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within months; CalendarCard emits exactly months.size items.
        val month = months[index]
        val modifier = with(scope) { Modifier.fillParentMaxSize(1.0f) }
        monthGrid(month, today, onDateClick, selectedDate, events, modifier)
    }
}
