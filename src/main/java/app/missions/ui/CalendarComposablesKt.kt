/*
 * Renders a month calendar of missions inside a themed card. missionCard builds the card and holds
 * remembered state: a title string, a dropdown flag, a boolean derived from selectedIndex and a
 * coroutine scope. It hands all of these to CalendarCard and runs that content in the card's
 * column scope. monthGrid pads a YearMonth into rows of seven cells and works out a date for every
 * cell, including the padding cells. dayCell finds each date's mission, then draws a filled circle
 * for completed days and a ring for the selected day behind the day number. Selection travels
 * upward only through onDateSelected; selectedDate is always passed down from the caller.
 */
package app.missions.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.Mission
import app.ui.compose2.safeClickable
import kotlinx.collections.immutable.toPersistentList
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZonedDateTime

@Composable
fun missionCard(
    typedMissionResults: List<Mission>,
    availableYearMonths: List<YearMonth>,
    currentDate: ZonedDateTime,
    selectedDate: LocalDate,
    selectedIndex: Int,
    onDateSelected: (LocalDate) -> Unit,
    modifier: Modifier = Modifier
) {
    // The scope belongs to this composable's place in the composition and is only passed on to
    // CalendarCard; nothing shown here launches work on it.
    val coroutineScope = rememberCoroutineScope()
    // Both this holder and isDropdownExpanded start as an empty string and false, and they survive
    // recomposition. They are passed to CalendarCard as mutable state.
    val selectedTitle = remember { mutableStateOf("") }
    val isDropdownExpanded = remember { mutableStateOf(false) }
    // Whether the streak shows (a streak above 0), recomputed only when selectedIndex (the streak) changes.
    val yearMonth = remember(selectedIndex) {
        // Because remember is keyed on selectedIndex, a new derived state is built whenever the
        // index changes. For example, 3 gives true, while 0 or any negative value gives false.
        derivedStateOf {
            selectedIndex > 0
        }
    }

    // Both paddings are added after the caller's modifier, so they sit inside any size or offset
    // the caller sets.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = when {
                // The theme is read during composition, so a system theme change recomposes the
                // card with the matching container colour.
                isSystemInDarkTheme() -> Color(0xFF393B47)
                else -> Color.White
            }
        )
    ) {
        // CalendarCard is built anew on each recomposition of this block and receives its
        // arguments by position, so their order must match its constructor. content(this) runs it
        // with the Card's ColumnScope.
        CalendarCard(
            isDropdownExpanded,
            selectedTitle,
            yearMonth,
            selectedIndex,
            availableYearMonths,
            currentDate,
            onDateSelected,
            selectedDate,
            typedMissionResults,
            coroutineScope
        ).content(this)
    }
}

@Composable
fun dayCell(
    currentDate: ZonedDateTime,
    selectedDate: LocalDate,
    typedMissionResults: List<Mission>,
    day: LocalDate?,
    isInOtherMonth: Boolean,
    modifier: Modifier,
    onDateSelected: (LocalDate) -> Unit
) {
    // The cached modifier is rebuilt only when onDateSelected, day or isInOtherMonth changes.
    val finalModifier = remember(onDateSelected, day, isInOtherMonth) {
        modifier.safeClickable(enabled = !isInOtherMonth) {
            // A null day returns from the click lambda without invoking the callback.
            onDateSelected(day ?: return@safeClickable)
        }
    }
    Column(
        modifier = finalModifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // When day is null, the column is still laid out but left empty, so the grid keeps its
        // shape.
        day?.let { day ->
            val result = typedMissionResults.firstOrNull { it.date == day.toString() }
            // A missing mission gives null here, and null == true is false, so days without a
            // result never get the badge.
            val showBadge = result?.isCompleted() == true
            val highLightColor = if (isSystemInDarkTheme()) {
                Color(0xFF01758E)
            } else {
                Color(0xFFBFE8F3)
            }

            val selectedTextColor = if (isSystemInDarkTheme()) {
                Color(0xFFB69200)
            } else {
                Color(0xFFFFCC00)
            }
            // The derived state is rebuilt whenever selectedDate or day changes, and the draw
            // lambda reads it.
            val isSelected = remember(selectedDate, day) {
                derivedStateOf { selectedDate == day }
            }
            // The drawing lambda is cached and recreated only when one of these keys changes.
            // isSelected is a key as a state object, not as its value.
            val cellDrawing =
                remember<DrawScope.() -> Unit>(
                    currentDate,
                    day,
                    typedMissionResults,
                    result,
                    selectedTextColor,
                    showBadge,
                    highLightColor,
                    isSelected
                ) {
                    {
                        val size = drawContext.size
                        // For a 48 by 40 cell the radius is 40 / 1.2 ≈ 33.3, which is more than
                        // half the shorter side, so the circle reaches past the row's edges.
                        val radius = minOf(size.width, size.height) / 1.2f

                        // The fill is drawn before the ring, so a day that is both completed and
                        // selected shows the ring on top of the fill.
                        if (showBadge) {
                            // Filled circle background for completed days
                            drawCircle(
                                color = highLightColor,
                                radius = radius,
                                style = Fill
                            )


                        }
                        // Reading the state inside the draw lambda ties the redraw to selection
                        // changes.
                        if (isSelected.value) {
                            // Ring around the selected day
                            drawCircle(
                                color = selectedTextColor,
                                radius = radius,
                                style = Stroke(width = 7f)
                            )
                        }

                    }
                }

            // drawBehind centres the circles on this full-width row, behind the text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .drawBehind(cellDrawing),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center

            ) {
                Text(
                    text = day.dayOfMonth.toString(),
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = when {
                        // Colour precedence runs selected, then completed, then other-month, then
                        // the default, so a selected completed day takes the selected colour.
                        isSelected.value -> if (isSystemInDarkTheme()) {
                            Color(0xFF393B47)
                        } else {
                            MaterialTheme.colorScheme.primary
                        }

                        showBadge -> MaterialTheme.colorScheme.secondary
                        isInOtherMonth -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
                        else -> Color.Unspecified
                    },
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )

            }
        }
    }
}

@Composable
fun monthGrid(
    yearMonthWrapper: YearMonth,
    currentDate: ZonedDateTime,
    onDateSelected: (LocalDate) -> Unit,
    selectedDate: LocalDate,
    typedMissionResults: List<Mission>,
    modifier: Modifier
) {
    // DayOfWeek.value runs from Monday = 1 to Sunday = 7, and % 7 turns Sunday into 0, so weeks
    // start on Sunday. A month that begins on a Wednesday (3) gets three leading zeros.
    val firstDayOfMonth = yearMonthWrapper.atDay(1)
    val firstDayWeekDay = firstDayOfMonth.dayOfWeek.value % 7
    // This counts the empty slots after the last day. A last day on Thursday (4) leaves 6 − 4 = 2
    // slots, Saturday leaves none, and Sunday (7 % 7 = 0) leaves six.
    val lastDayWeekDay = 6 - (yearMonthWrapper.atDay(yearMonthWrapper.lengthOfMonth()).dayOfWeek.value % 7)
    // The total length is always a multiple of seven. For example, a 31-day month starting on a
    // Wednesday gives 3 + 31 + 1 = 35 cells, which is five weeks.
    val paddedDates =
        List(firstDayWeekDay) { 0 } +
                (1..yearMonthWrapper.lengthOfMonth()).toList() +
                List(lastDayWeekDay) { 0 }

    val sharedDates =
        paddedDates.toPersistentList()

    // Every month has at least one day, so neither index is ever −1. The padding zeros lie only
    // before the first index and after the last.
    val firstNonEmptyIdx = sharedDates.indexOfFirst { it != 0 }
    val lastNonEmptyIdx = sharedDates.indexOfLast { it != 0 }
    val finalModifier = modifier
    Column(
        modifier = finalModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
            ) {
                // Weeks grid
                sharedDates
                    .chunked(7)
                    .forEachIndexed { weekIndex, week ->

                        Row(
                            modifier = Modifier
                                .weight(1f),
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // index is the cell's position in the whole padded list. The padding
                            // branches below compare it against the bounds of the real days.
                            week.forEachIndexed { dayIndex, dayNumber ->
                                val index = weekIndex * 7 + dayIndex
                                // Padding cells show the neighbouring month's dates; failures yield null
                                val day =
                                    runCatching {
                                        when {
                                            // Leading padding counts back from day one. For
                                            // example, index 0 with firstNonEmptyIdx 3 gives the
                                            // first day minus 3 days.
                                            dayNumber == 0 && index < firstNonEmptyIdx -> yearMonthWrapper.atDay(1)
                                                .minusDays((firstNonEmptyIdx - index).toLong())

                                            // Trailing padding counts forward from the last day.
                                            // For example, index 34 with lastNonEmptyIdx 33 gives
                                            // the last day plus one.
                                            dayNumber == 0 && index > lastNonEmptyIdx -> yearMonthWrapper.atDay(
                                                yearMonthWrapper.lengthOfMonth()
                                            ).plusDays((index - lastNonEmptyIdx).toLong())

                                            // A zero between real days cannot come from
                                            // paddedDates. The throw is caught by runCatching, as
                                            // is any atDay failure, and both yield null.
                                            dayNumber == 0 -> throw IllegalStateException()
                                            else -> yearMonthWrapper.atDay(dayNumber)
                                        }
                                    }.getOrNull()
                                // True for a null day or a month-number mismatch. Comparing month
                                // numbers alone is enough, because a grid only reaches into the
                                // adjacent months.
                                val isInOtherMonth =
                                    !(day != null && yearMonthWrapper.monthValue == day.monthValue)

                                // Clicks are enabled only for real days. The lambda's zero branch
                                // would pick the previous month's last day, and the key excludes
                                // selectedDate.
                                val cellModifier = remember(onDateSelected, dayNumber, yearMonthWrapper) {
                                    Modifier
                                        .weight(1f)
                                        .fillMaxHeight()
                                        .safeClickable(enabled = dayNumber != 0) {
                                            onDateSelected(
                                                if (dayNumber == 0) {
                                                    yearMonthWrapper.atDay(1)
                                                        .minusDays(1)
                                                } else yearMonthWrapper.atDay(dayNumber)
                                            )
                                        }
                                }

                                // dayCell wraps this modifier in a second click handler of its
                                // own, which is enabled when the day is not in another month.
                                dayCell(
                                    currentDate,
                                    selectedDate,
                                    typedMissionResults,
                                    day,
                                    isInOtherMonth,
                                    cellModifier,
                                    onDateSelected
                                )
                            }
                        }

                    }
            }
        }

    }
}
