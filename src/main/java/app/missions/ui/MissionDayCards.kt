/*
 * Renders one day's mission card. It picks the mission recorded for the target day and works out
 * how far that mission got toward its target. It then chooses a heading for the day and passes all
 * of this to DayCardContent inside a fixed-colour card. Missions come in four result types, each
 * with its own progress calculation. Any other type, or a day with no mission, shows zero progress
 * and is not marked as a success.
 */
package app.missions.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.AppUsageMissionResult
import app.model.BreakTimeMissionResult
import app.model.DeviceScreenUnlockMissionResult
import app.model.DeviceUsageMissionResult
import app.R
import app.model.Mission
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

@Composable
fun DayCard(
    today: ZonedDateTime,
    targetDay: LocalDate,
    typedMissionResults: List<Mission>,
    onClickEditMission: (Mission) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Matching is done on strings: LocalDate.toString gives the ISO year-month-day form, which
    // must match Mission.date exactly. If several missions share a date, the first in list order
    // wins.
    val mission = typedMissionResults.firstOrNull { mission -> mission.date == targetDay.toString() }
    // Fraction of the target reached; a zero target counts as complete.
    val progress = when (mission) {
        is AppUsageMissionResult -> {
            // Progress is not clamped. A current value of 150 against a target of 100 gives 1.5,
            // and 50 against 100 gives 0.5.
            if (mission.targetValue == 0L) 1f else mission.currentValue.toFloat() / mission.targetValue
        }

        is DeviceUsageMissionResult -> {
            if (mission.targetValue == 0L) 1f else mission.currentValue.toFloat() / mission.targetValue
        }

        is DeviceScreenUnlockMissionResult -> {
            if (mission.targetValue == 0L) 1f else mission.currentValue.toFloat() / mission.targetValue
        }

        is BreakTimeMissionResult -> {
            if (mission.targetValue == 0L) 1f else mission.currentValue.toFloat() / mission.targetValue
        }

        else -> 0f
    }
    // A missing mission counts as not successful, because null does not equal true.
    val isSuccess = mission?.isSuccess == true
    Card(
        modifier = modifier.padding(horizontal = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFFDBEFF4)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        content = {
            DayCardContent(
                today = today,
                targetDay = targetDay,
                mission = mission,
                onClickEditMission = onClickEditMission,
                context = context,
                text = when (targetDay) {
                    // The target day is compared with the local date of `today` in its own zone.
                    // The same date gets the today label, and exactly one day earlier gets the
                    // yesterday label. Any other day is shown as a medium-length date in the
                    // current locale.
                    today.toLocalDate() -> stringResource(R.string.mission_today)
                    today.toLocalDate().minusDays(1) -> stringResource(R.string.mission_yesterday)
                    else -> DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(targetDay)
                },
                isSuccess = isSuccess,
                progress = progress
            )
        }
    )
}
