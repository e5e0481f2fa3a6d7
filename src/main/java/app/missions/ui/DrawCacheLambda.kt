/*
 * Cache-draw builder for a calendar day. It looks up the missions on the neighbouring days and
 * compares them with the selected mission, also checking whether each is completed. It returns an
 * onDrawBehind that renders the cell through DrawBehindLambda.
 */
package app.missions.ui

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.model.Mission
import kotlinx.collections.immutable.ImmutableList
import java.time.LocalDate
import java.time.ZonedDateTime

class DrawCacheLambda(
    private val todayDate: ZonedDateTime,
    private val displayedDate: LocalDate,
    private val missionResults: ImmutableList<Mission>,
    private val selectedMission: Mission?,
    private val strokeWidth: Long,
    private val hasSelection: Boolean,
    private val cornerRadius: Long,
    private val selectedState: State<Boolean>
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val drawScope = arg as CacheDrawScope
        val today = todayDate.toLocalDate()
        val isToday = todayDate.toLocalDate().isEqual(displayedDate)
        val previousDate = displayedDate.minusDays(1L)
        val nextDate = displayedDate.plusDays(1L)

        // Missions are matched by comparing their date string with LocalDate.toString in ISO
        // yyyy-MM-dd form; the first match wins, and no match gives null.
        val previousMission = missionResults
            .firstOrNull { it.date == previousDate.toString() }
        val nextMission = missionResults
            .firstOrNull { it.date == nextDate.toString() }

        // Kotlin == treats null on both sides as equal, so with no neighbour mission and no
        // selected mission this is true.
        val isSameAsPrevious = previousMission?.missionId == selectedMission?.missionId
        val prevMissionResult = previousMission?.isCompleted() ?: false
        val isSameAsNext = nextMission?.missionId == selectedMission?.missionId

        val nextMissionResult = nextMission?.isCompleted() ?: false
        // Arguments go by position: hasSelection fills isWeekStart and cornerRadius the range
        // colour; previousDate and displayedDate fill date and startDate; nextDate and today fill
        // endDate and selectedEnd.
        return drawScope.onDrawBehind(
            DrawBehindLambda(
                isToday,
                strokeWidth,
                hasSelection,
                cornerRadius,
                isSameAsPrevious,
                prevMissionResult,
                previousDate,
                displayedDate,
                isSameAsNext,
                nextMissionResult,
                nextDate,
                today,
                selectedState
            ) as DrawScope.() -> Unit
        )
    }
}
