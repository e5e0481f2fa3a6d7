/*
 * Builds the item content for a lazy list of calendar days backed by paged ChartData. Each call
 * looks up the day at its index without triggering a page load. A loaded day becomes a column with
 * a weighted card area, drawn by cardContainer, above a date label. A missing day becomes an
 * undrawn placeholder of the same shape. Tapping an enabled day scrolls the list to it.
 */
package app.usage.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.compose.clickableEffect
import app.model.ChartData
import app.model.Period
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This is not composable itself: it captures its parameters once and returns the per-index lambda.
 * Every item that lambda renders shares the same state objects. The index passed to peek is
 * clamped to the last item, and runCatching turns the throw on an empty list (peek(-1)) into null.
 */
fun CalendarItemContent(
    pager: CoroutineScope,
    listState: LazyListState,
    pagingItems: LazyPagingItems<ChartData>,
    period: Period,
    textStyle: TextStyle,
    rangeStart: MutableState<Long>,
    rangeEnd: MutableState<Long>,
    selectedState: MutableState<String>,
    textMeasurer: TextMeasurer,
    density: Density,
    todayState: MutableState<Boolean>,
    backgroundColor: Color
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val day = runCatching { pagingItems.peek(min(index, pagingItems.itemCount - 1)) }.getOrNull()
    if (day != null) {
        // A null period gives offset 0, so every index is enabled. Otherwise indexes below the
        // period's first value are shown but cannot be clicked.
        val dayOffset = when (val range = day.period) {
            null -> 0
            else -> range.first
        }
        val enabled = index >= dayOffset
        // The remember keys make recomposition reuse the same lambda until pager, listState, index
        // or day changes.
        val onClick: () -> Unit = remember(pager, listState, index, day) {
            {
                pager.launch {
                    // animateScrollToItem suspends, so it needs the launch; it brings the tapped
                    // index to the start of the viewport.
                    listState.animateScrollToItem(index = index)
                }
            }
        }
        // The 800 ms tween animates this item's placement changes, and the click only registers
        // while enabled is true.
        Column(
            modifier = Modifier
                .composed { Modifier.animateItem(tween(800)).fillMaxWidth() }
                .clickableEffect(condition = enabled, effect = onClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.l
        ) {
            // The weighted Spacer takes the height left after the label, and all of its visuals
            // come from cardContainer.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .weight(1f, true)
                    .cardContainer(day = day,
                        pagingItems = pagingItems,
                        textStyle = textStyle,
                        listState = listState,
                        index = index,
                        period = period,
                        selectedDate = rangeStart,
                        focusedDate = rangeEnd,
                        titleState = selectedState,
                        textMeasurer = textMeasurer,
                        density = density,
                        highlightState = todayState,
                        backgroundColor = backgroundColor)
            )
            // LocalDate.parse expects an ISO yyyy-MM-dd string and throws on anything else. The
            // label shows the short month name and a two-digit day, so day 5 shows as "05".
            Text(
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                text = LocalDate.parse(day.date).format(DateTimeFormatter.ofPattern("MMM dd")),
                style = MaterialTheme.typography.labelSmall,
                textAlign = TextAlign.Center,
                color = if (LocalDate.parse(day.date).dayOfWeek == DayOfWeek.SUNDAY && day.period == Period.Daily) {
                    // This branch applies only to Sundays whose period equals Period.Daily.
                    Color.f
                } else {
                    Color.i
                }
            )
        }
    } else {
        // Item not loaded yet: reserve the same space as a loaded day, sized by today's label.
        Column(
            modifier = Modifier.composed { Modifier.animateItem(tween(800)).fillMaxWidth() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.l
        ) {
            val labelStyle = MaterialTheme.typography.labelSmall
            // LocalDate.now() is part of the key, so the label is measured again once the date has
            // changed between compositions.
            val textLabel = remember(LocalDate.now(), labelStyle) {
                textMeasurer.measure(text = LocalDate.now().format(DateTimeFormatter.ofPattern("MMM dd")),
                    style = labelStyle.copy(textAlign = TextAlign.Center))
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .weight(1f, true)
            )
            // The measured pixel height is converted to dp, and with the same 16dp padding this
            // matches the Text it stands in for.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .height(with(density) { textLabel.size.height.toDp() })
            )
        }
    }
}
