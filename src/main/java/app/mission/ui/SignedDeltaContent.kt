package app.mission.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.format.DurationFormatter
import app.functions.LazyItemContent

object SignedDeltaContent : LazyItemContent<Long> {
    override fun h(scope: Any?, item: Long, composer: Any?, changed: Int) {
        // Zero gets no sign. The magnitude is formatted on its own, so -90000 shows as "-"
        // followed by format(90000).
        val sign = when {
            item < 0L -> "-"
            item > 0L -> "+"
            else -> ""
        }
        TextKt.b(
            sign + DurationFormatter.format(kotlin.math.abs(item)), null, Color.b, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, MaterialTheme.c(composer as Composer).o, composer, 384, 0, 65530
        )
    }
}
