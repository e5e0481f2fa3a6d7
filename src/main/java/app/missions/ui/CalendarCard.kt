/*
 * Renders a calendar card with three parts: a header with a clickable title and an optional streak
 * badge, seven weekday labels starting on Sunday, and a horizontal LazyRow holding one MonthItem
 * per entry of months. The expanded flag links these parts. Clicking the title sets it, and while
 * it is true the month row also shows a date picker dialog bounded by the years in months. One
 * LazyListState is shared by the LazyRow, observeListState, the snap fling and the dialog's
 * NavigationLambda.
 */
package app.missions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.action.DialogStateAction
import app.ui.compose2.safeClickable
import app.coroutines.AppHelpers.rememberSnapFling
import app.model.Mission
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.lazy.items
import app.ui.screens.NavigationLambda
import kotlinx.coroutines.CoroutineScope
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * expanded is written by the title click and read to decide whether the dialog shows; title is
 * displayed here and handed to observeListState as a MutableState.
 */
class CalendarCard(
    val expanded: MutableState<Boolean>,
    val title: MutableState<String>,
    val showStreak: State<Boolean>,
    val streak: Int,
    val months: List<YearMonth>,
    val now: ZonedDateTime,
    val onDateClick: (LocalDate) -> Unit,
    val date: LocalDate,
    val events: List<Mission>,
    val scope: CoroutineScope,
) {
    @Composable
    fun content(cardScope: ColumnScope) {
        // SpaceBetween places the title column at the start of the full-width row and the streak
        // column at its end.
        Row(
            modifier = Modifier.fillMaxWidth(1.0f).padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only this inner row is clickable; a tap sets expanded, which opens the date
                // picker in the month row below.
                Row(
                    modifier = Modifier.safeClickable { expanded.value = true },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = title.value,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Icon(
                        imageVector = Icons.Filled.ChevronRight,
                        contentDescription = Icons.Filled.ChevronRight.name,
                        tint = Color(0xFFB3B5BA),
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The badge follows showStreak on recomposition; when it is false the end column
                // remains but is empty.
                if (showStreak.value) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = Icons.Filled.LocalFireDepartment,
                            contentDescription = Icons.Filled.LocalFireDepartment.name,
                        )
                        Text(
                            // streak count label
                            text = stringResource(2131952008, streak),
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
            }
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Built once and kept across recompositions: MONDAY..SUNDAY becomes [SUNDAY] followed
            // by MONDAY..SATURDAY.
            val days = remember {
                val weeks = DayOfWeek.entries.toTypedArray()
                // Rotates the week by one, so the labels read Sunday, then Monday through Saturday.
                weeks.takeLast(1) + weeks.dropLast(1)
            }
            for (day in days) {
                key(day.name) {
                    // Equal weights give each of the seven labels one seventh of the row width.
                    Column(
                        modifier = Modifier.weight(1.0f, fill = true),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        val style = java.time.format.TextStyle.SHORT
                        // Only a default locale exactly equal to Locale("pt", "PT") is swapped for
                        // pt-BR when formatting the short day name; any other locale is used
                        // unchanged.
                        var locale = java.util.Locale.getDefault()
                        if (locale == java.util.Locale("pt", "PT")) {
                            locale = java.util.Locale("pt", "BR")
                        }
                        val displayName = day.getDisplayName(style, locale)
                        Text(text = displayName)
                    }
                }
            }
        }
        // The 8dp top padding is applied first, then 8dp on each side, so the line at 10%
        // onSurface alpha sits under the labels, inset from both edges.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(0.dp, 8.dp, 0.dp, 0.dp)
                .padding(horizontal = 8.dp, vertical = 0.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            val listState = rememberLazyListState()
            // Keyed on Unit, the effect starts once when this row enters composition, keeps the
            // months and title it captured then, and is cancelled when the row leaves composition.
            LaunchedEffect(Unit) { observeListState(listState, months, title) }
            val snapFling = rememberSnapFling(listState)
            // With reverseLayout, months[0] sits at the end edge and later indices extend toward
            // the start, so three months lay out as months[2], months[1], months[0] from start to
            // end; each item invokes a fresh MonthItem.
            LazyRow(
                state = listState,
                reverseLayout = true,
                flingBehavior = snapFling,
                content = { items(months.size) { MonthItem(months, now, onDateClick, date, events)(this, it) } },
            )
            if (expanded.value) {
                // months must be non-empty here, because minOf and maxOf throw on an empty list;
                // months from November 2023 to February 2025 give year bounds 2023 and 2025.
                val minOf = months.minOf { it.year }
                val maxOf = months.maxOf { it.year }
                val years = minOf..maxOf step 1
                // Midnight of date in UTC, so the value does not depend on the device zone:
                // 2024-03-01 gives 1709251200000.
                val epochMillis = date
                    .atStartOfDay(ZoneId.of("UTC"))
                    .toInstant()
                    .toEpochMilli()
                showDatePickerDialog(
                    years.first(),
                    years.last(),
                    DialogStateAction(6, expanded),
                    NavigationLambda(onDateClick, scope, months, listState),
                    null,
                    epochMillis,
                )
            }
        }
    }
}
