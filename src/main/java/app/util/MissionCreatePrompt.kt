package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import app.missions.ui.DayCard
import app.missions.ui.showCreateMissionCard
import app.model.Mission
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.collections.immutable.ImmutableList

@Composable
fun MissionCreatePrompt(
    time: ZonedDateTime,
    date: LocalDate,
    typedMissionResults: ImmutableList<Mission>,
    enabled: Boolean,
    onClickCreateMission: () -> Unit
) {
    // This is recomputed only when the results or the date change.
    val hasPlannedMission by remember(typedMissionResults, date) { derivedStateOf(structuralEqualityPolicy()) { typedMissionResults.hasPlannedMissionForDay(date) } }

    if (!hasPlannedMission) {
        // The wrapper keeps the same instance across recompositions while the callback is
        // unchanged.
        val onCreateMission = remember(onClickCreateMission) { { onClickCreateMission() } }
        showCreateMissionCard(onCreateMission, !enabled)
    } else DayCard(time, date, typedMissionResults, { onClickCreateMission() })
}

/** Whether a typed mission result is dated [date] (results carry the ISO date, yyyy-MM-dd). */
fun ImmutableList<Mission>.hasPlannedMissionForDay(date: LocalDate): Boolean = any { it.date == date.toString() }
