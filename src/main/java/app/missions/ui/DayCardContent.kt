/*
 * Draws one day's card in the mission list. The caller computes and passes in the label text, the
 * progress and the success flag.
 */
package app.missions.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.model.AppUsageMissionResult
import app.model.BreakTimeMissionResult
import app.model.DeviceScreenUnlockMissionResult
import app.model.DeviceUsageMissionResult
import app.model.Mission
import java.time.LocalDate
import java.time.ZonedDateTime

/**
 * DayCard's body: the day's label, the mission's type with its progress, and whether the day's goal was met; a click
 * hands the day's mission to onClickEditMission. A day without a mission shows its label only.
 */
@Composable
fun DayCardContent(
    today: ZonedDateTime,
    targetDay: LocalDate,
    mission: Mission?,
    onClickEditMission: (Mission) -> Unit,
    context: Context,
    text: String,
    isSuccess: Boolean,
    progress: Float,
) {
    // The click is turned off when there is no mission, and the let also skips the callback on
    // null. clickable comes before padding, so the padded area also takes the click.
    Column(
        Modifier.fillMaxWidth().clickable(enabled = mission != null) { mission?.let(onClickEditMission) }.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The label comes from the caller as it is; targetDay is only used for the past-day check
        // below.
        Text(text, style = MaterialTheme.typography.titleMedium)
        if (mission != null) {
            // The mission's subtype picks the type line. An app usage mission without an app name
            // falls back to the generic app usage string, and any other subtype gets mission_text.
            val type = when (mission) {
                is AppUsageMissionResult -> mission.appName ?: stringResource(R.string.mission_type_app_usage)
                is DeviceUsageMissionResult -> stringResource(R.string.mission_type_device_usage)
                is DeviceScreenUnlockMissionResult -> stringResource(R.string.mission_type_screen_unlock)
                is BreakTimeMissionResult -> stringResource(R.string.mission_type_break_time)
                else -> stringResource(R.string.mission_text)
            }
            // The type line is shown under the label only when there is a mission.
            Text(type, style = MaterialTheme.typography.bodyMedium)
            // Progress is clamped to 0..1, so a value of 1.4 draws a full bar and -0.2 draws an
            // empty one.
            LinearProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
            // Today's goal is still open; a past day tells its result.
            if (targetDay.isBefore(today.toLocalDate())) {
                // Only days strictly before today's local date show success or failure; today and
                // later days show no result line.
                Text(stringResource(if (isSuccess) R.string.mission_success else R.string.mission_failed))
            }
        }
    }
}
