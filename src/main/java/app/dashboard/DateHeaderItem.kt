package app.dashboard

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import app.mission.ui.MissionItemKt
import app.model.MissionResult
import app.model.TimelineData
import app.model.UnknownMissionResult
import java.time.LocalDate

class DateHeaderItem(
    val headerColor: Long,
    val dark: Boolean,
    val item: TimelineData?,
    val date: LocalDate,
    val selectedDate: LocalDate,
    val onClick: (LocalDate) -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skipping needs dirty and 0x13 to equal 18, meaning bits 0x10 and 0x02 are set and 0x01
        // is clear; a 4 added here therefore always forces a redraw.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.I(scope)) 4 else 2) else changed
        // Nothing changed: let the composer skip this header
        if ((dirty and 0x13) == 18 && composer.s()) {
            composer.u()
        } else {
            val modifier = ZIndexModifierKt.a(Modifier, 1f)
            val shape: Shape = RectangleShapeKt.a
            val headerModifier = LazyItemScope.b(
                scope,
                PaddingKt.i(
                    PaddingKt.h(BackgroundKt.a(modifier, headerColor, shape), 16f, 0f, 2),
                    0f, 12f, 0f, 0f, 13
                )
            )

            // Only the text colour follows dark; the header background is headerColor in both
            // modes.
            val textColor = if (dark) ColorKt.c(4281480510L) else ColorKt.c(4286304746L)

            // With no item, a fresh UnknownMissionResult is passed, so missionItem never receives
            // null.
            val missionResult: MissionResult = item?.typedMissionResult ?: UnknownMissionResult()

            MissionItemKt.missionItem(
                date,
                missionResult,
                headerColor,
                textColor,
                selectedDate,
                headerModifier,
                false,
                onClick,
                composer,
                1572864
            )
        }
    }
}
