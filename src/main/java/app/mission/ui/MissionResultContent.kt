package app.mission.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model.Mission
import java.time.LocalDate

/**
 * Holds the arguments of one missionItem call so that the same call can be made again; changed is
 * the caller's flags, which the Compose compiler now keeps itself.
 */
class MissionResultContent(
    val date: LocalDate?,
    val missionResult: Mission,
    val startTime: Long,
    val endTime: Long,
    val today: LocalDate,
    val modifier: Modifier,
    val showDetails: Boolean,
    val onClickViewMission: (LocalDate) -> Unit,
    val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = missionItem(
        date!!, missionResult, Color(startTime.toULong()), Color(endTime.toULong()), today, modifier, showDetails,
        onClickViewMission,
    )
}
