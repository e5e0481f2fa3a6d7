package app.dashboard

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import app.mission.ui.DurationSummary
import app.model.TimelineData

class SummaryBarItem(
    val startItem: TimelineData?,
    val endItem: TimelineData?,
    val highlighted: Boolean,
    val color: Long,
    val expandedState: MutableState<Boolean>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When bits 6 of changed are clear, dirty gets 4 or 2 from composer.I(scope); e.g. changed
        // 0 becomes 2 or 4, and only 2 can pass the 0x13 check below.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.I(scope)) 4 else 2) else changed
        // Nothing changed: let the composer skip this item
        if ((dirty and 0x13) == 18 && composer.s()) {
            composer.u()
        } else {
            val modifier = ClipKt.a(
                PaddingKt.i(
                    PaddingKt.h(LazyItemScope.b(scope, scope.c(Modifier, 1f)), 16f, 0f, 2),
                    0f, 24f, 0f, 0f, 13
                ),
                MaterialTheme.b(composer).c
            )

            // A missing start or end item counts as 0 minutes, so the bar still draws with one or
            // both ends absent.
            val startMinutes = startItem?.durationMinutes ?: 0L
            val endMinutes = endItem?.durationMinutes ?: 0L
            // highlighted forces the expanded form whatever expandedState holds.
            val expanded = highlighted || MissionScreenKt.isExpanded(expandedState)

            DurationSummary.drawDurationBar(
                startMinutes,
                endMinutes,
                color,
                modifier,
                expanded,
                composer,
                0
            )
        }
    }
}
