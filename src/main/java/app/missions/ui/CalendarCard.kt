package app.missions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.i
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
import app.ui.screens.MissionSectionsLambda
import app.ui.screens.NavigationLambda
import kotlinx.coroutines.CoroutineScope
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Calendar card with a header, weekday labels, a month list and a date picker that shows while
 * expanded is true.
 */
class CalendarCard(
    val expanded: MutableState<Boolean>,
    val title: MutableState<String>,
    val showStreak: State<Boolean>,
    val streak: Int,
    val months: YearMonthList,
    val now: ZonedDateTime,
    val onDateClick: OneArgFunction,
    val date: LocalDate,
    val events: YearMonthList,
    val scope: CoroutineScope,
) : ItemContent {
    @Composable
    override fun content(cardScope: ColumnScope) {
        Row(
            modifier = Modifier.e(1.0f).padding(16.dp),
            horizontalArrangement = Arrangement.g,
            verticalAlignment = Alignment.j,
        ) {
            Column(
                verticalArrangement = Arrangement.c,
                horizontalAlignment = Alignment.l,
            ) {
                // Tapping the title sets expanded, which shows the date picker further down.
                Row(
                    modifier = Modifier.safeClickable(mod = Modifier) { expanded.value = true },
                    horizontalArrangement = Arrangement.g,
                    verticalAlignment = Alignment.j,
                ) {
                    Text(
                        text = title.value,
                        style = MaterialTheme.c.h,
                    )
                    Icon(
                        imageVector = Icons.Filled.ChevronRight,
                        contentDescription = Icons.Filled.ChevronRight.name,
                        tint = Color(0xFFB3B5BA),
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.c,
                horizontalAlignment = Alignment.l,
            ) {
                // Only the row is conditional; the column stays in place, so the title keeps its
                // position.
                if (showStreak.value) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.j,
                    ) {
                        Icon(
                            imageVector = Icons.Filled.LocalFireDepartment,
                            contentDescription = Icons.Filled.LocalFireDepartment.name,
                        )
                        Text(
                            // streak count label
                            text = stringResource(2131952008, streak),
                            style = MaterialTheme.c.n,
                        )
                    }
                }
            }
        }
        Row(
            horizontalArrangement = Arrangement.a,
            verticalAlignment = Alignment.i,
        ) {
            // Remembered so the list is built once, not on every recomposition.
            val days = remember {
                val weeks = DayOfWeek.entries.toTypedArray()
                // Rotates the week by one, so the labels read Tuesday through Sunday, then Monday.
                weeks.drop(1) + weeks.first()
            }
            for (day in days) {
                // Keyed by day name so each column keeps its identity across recompositions.
                key(day.name) {
                    Column(
                        modifier = Modifier.weight(1.0f, fill = true),
                        verticalArrangement = Arrangement.c,
                        horizontalAlignment = Alignment.m,
                    ) {
                        val style = java.time.format.TextStyle.SHORT
                        var locale = java.util.Locale.getDefault()
                        // Only exact pt-PT is replaced, with Brazilian Portuguese short names;
                        // every other locale is used as is.
                        if (locale == java.util.Locale("pt", "PT")) {
                            locale = java.util.Locale("pt", "BR")
                        }
                        val displayName = day.getDisplayName(style, locale)
                        Text(text = displayName)
                    }
                }
            }
        }
        androidx.compose.material3.a(
            modifier = Modifier
                .e(1.0f)
                .i(0.dp, 8.dp, 0.dp, 0.dp)
                .padding(horizontal = 8.dp, vertical = 0.dp),
            color = MaterialTheme.a.A.copy(alpha = 0.1f),
        )
        Row(
            horizontalArrangement = Arrangement.a,
            verticalAlignment = Alignment.i,
        ) {
            val listState = rememberLazyListState()
            // Keyed on Unit, so it starts once and keeps the months list from the first
            // composition even if months changes later.
            LaunchedEffect(Unit) { observeListState(listState, months, title) }
            val snapFling = rememberSnapFling(listState)
            // reverseLayout puts the first entry of months at the far end of the list, not at the
            // start.
            androidx.compose.foundation.lazy.a(
                state = listState,
                reverseLayout = true,
                flingBehavior = snapFling,
                content = MissionSectionsLambda(
                    months,
                    now,
                    onDateClick,
                    date,
                    events,
                ),
            )
            if (expanded.value) {
                // minOf and maxOf throw on an empty months list, so the picker needs at least one
                // month.
                val minOf = months.minOf { it.year }
                val maxOf = months.maxOf { it.year }
                // With step 1, first() and last() are just the lowest and highest year.
                val years = minOf..maxOf step 1
                // UTC midnight of date keeps the value from shifting with the device offset; one
                // day after the epoch gives 86,400,000.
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
