/*
 * Draws a date header row in a lazy list through missionItem. It picks the text colour from the
 * dark flag and falls back to the selected date and an UnknownMissionResult when date or item is
 * null.
 */
package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape
import app.mission.ui.missionItem
import app.model.Mission
import app.model.TimelineData
import app.model.UnknownMissionResult
import java.time.LocalDate

class DateHeaderItem(
    val headerColor: Color,
    val dark: Boolean,
    val item: TimelineData?,
    val date: LocalDate?,
    val selectedDate: LocalDate,
    val onClick: (LocalDate) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
            // A z-index of 1 draws the header above rows with a lower z-index, such as the 0.9 gap
            // rows in TimelineItemsRenderer.
            val modifier = Modifier.zIndex(1f)
            val shape: Shape = RectangleShape
            // animateItem is a LazyItemScope member, so the chain is built inside the scope.
            // Background comes before padding, so the colour also fills the padded area.
            val headerModifier = with(scope) {
                modifier.background(headerColor, shape)
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp)
                    .animateItem()
            }

            val textColor = if (dark) Color(4281480510L) else Color(4286304746L)

            val missionResult: Mission = item?.typedMissionResult ?: UnknownMissionResult()

            missionItem(
                date ?: selectedDate,
                missionResult,
                headerColor,
                textColor,
                selectedDate,
                headerModifier,
                false,
                onClick
            )
    }
}
