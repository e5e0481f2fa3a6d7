/*
 * Draws the card for a scheduled lock: a row with the start~end time range and an on/off switch,
 * then a row of short weekday names. The names follow the order of weekDays, and each one is
 * colored by whether the profile includes that day and whether the card is enabled. The switch's
 * action is a ScheduledBreakToggle built from the profile, the edit callback and the shared
 * editState.
 */
package app.sellarel.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.ScheduledLock
import app.theme.bodyMedium
import app.theme.captionLarge
import app.ui.compose2.ScaledSwitchItem
import app.ui.screens.ScheduledBreakToggle
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Locale

@Composable
fun ColumnScope.scheduleCard(
    profile: ScheduledLock,
    context: Context,
    scheduledBreakEdit: (Long) -> Unit,
    editState: MutableState<Pair<Boolean?, Long?>>,
    weekDays: State<List<DayOfWeek>>,
    isEnabled: Boolean,
) {

    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Start and end times are stored as minutes since midnight.
            val start = profile.startTime.toInt().let {
                // Splits the minutes into hour and minute on today's time, then keeps only the
                // local time, so 545 becomes 9:05 and is printed in the locale's short time style.
                ZonedDateTime.now().withHour(it / 60).withMinute(it % 60).toLocalTime()
                    .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
            }
            val end = profile.endTime.toInt().let {
                ZonedDateTime.now().withHour(it / 60).withMinute(it % 60).toLocalTime()
                    .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
            }
            Text("$start~$end", style = bodyMedium)

            // A null enabled value counts as off.
            val swOn = profile.lock.enabled == true
            // The toggle is rebuilt only when profile, context or scheduledBreakEdit change;
            // editState is not one of the keys.
            val act = remember(profile, context, scheduledBreakEdit){ ScheduledBreakToggle(profile, context, scheduledBreakEdit, editState) }
            ScaledSwitchItem(swOn, act)
        }

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            weekDays.value.forEach { day ->
                key(day.name) {
                    // Recomputed when day or profile.days changes; with the structural policy, a
                    // result equal to the previous one triggers no update.
                    val on = remember(day, profile.days) { derivedStateOf(structuralEqualityPolicy()) { day in profile.days } }
                    Text(
                        day.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                        color = if (isEnabled) if (on.value) Color(0xFF46BEE2) else Color(0xFFDEDEDE) else if (on.value) Color(0xFF0084DC) else Color(0xFF898989),
                        textAlign = TextAlign.Center,
                        style = captionLarge
                    )
                }
            }

        }

    }
}
