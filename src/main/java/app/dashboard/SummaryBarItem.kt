/*
 * Draws a duration bar row from the minutes of a start and an end timeline item. The bar is shown
 * expanded when the row is highlighted or when the shared expanded state is set.
 */
package app.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.mission.ui.DurationSummary
import app.model.TimelineData

class SummaryBarItem(
    val startItem: TimelineData?,
    val endItem: TimelineData?,
    val highlighted: Boolean,
    val color: Color,
    val expandedState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
            // fillParentMaxWidth and animateItem need the LazyItemScope. Clipping comes last, so
            // the medium shape trims the padded area.
            val modifier = with(scope) { Modifier.fillParentMaxWidth(1f).animateItem() }
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp)
                .clip(MaterialTheme.shapes.medium)

            // A missing item counts as 0 minutes, so the bar still draws.
            val startMinutes = startItem?.durationMinutes ?: 0L
            val endMinutes = endItem?.durationMinutes ?: 0L
            // Reading expandedState.value here subscribes this composition, so toggling it redraws
            // the bar. For example, highlighted false and value true still give expanded true.
            val expanded = highlighted || expandedState.value

            DurationSummary.drawDurationBar(
                startMinutes,
                endMinutes,
                color,
                modifier,
                expanded
            )
    }
}
