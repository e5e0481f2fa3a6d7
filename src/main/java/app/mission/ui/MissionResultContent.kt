package app.mission.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import app.functions.Function2
import app.functions.OneArgFunction
import app.model.Mission
import java.time.LocalDate

/**
 * Holds the arguments of one missionItem call so that the same call can be made again. The lowest
 * bit of changed is set before it is forwarded.
 */
class MissionResultContent(
    val date: LocalDate?,
    val missionResult: Mission,
    val startTime: Long,
    val endTime: Long,
    val today: LocalDate,
    val modifier: Modifier,
    val showDetails: Boolean,
    val onClickViewMission: OneArgFunction,
    val changed: Int
) : Function2 {
    override fun invoke(composer: Any?, slotTable: Any?) = missionItem(
        date, missionResult, startTime, endTime, today, modifier, showDetails, onClickViewMission,
        composer as Composer, RecomposeScopeImplKt.a(changed or 1)
    )
}
