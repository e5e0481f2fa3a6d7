/*
 * Holds two Long values whose meaning depends on kind: for kind 0 they go to a draw call on
 * DrawScope, and for other kinds they form an inclusive start and end range used to test a
 * TimeRangeEntry.
 */
package app.ui.screens

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.model.TimeRangeEntry

// kind 0 draws behind the content; any other kind tests whether an entry lies within the time range
class TimeRangeLambda(
    private val colorOrStart: Long,
    private val offsetOrEnd: Long,
    private val kind: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (this.kind) {
            0 -> {
                val scope = value as DrawScope
                DrawScope.P(scope, colorOrStart, offsetOrEnd, 0L, 0.0f, null, 124)
                return Unit
            }
            else -> {
                val entry = value as TimeRangeEntry
                val startTime: Long? = entry.startTime
                // A missing start, or one before the range start, rejects the entry at once.
                if (startTime == null || startTime < colorOrStart) {
                    return false
                }
                val endTime: Long? = entry.endTime
                // Both bounds are inclusive: with the range 100..200, the entry 100..200 passes,
                // while 150..201 or a null end fails.
                return endTime != null && endTime <= offsetOrEnd
            }
        }
    }
}
