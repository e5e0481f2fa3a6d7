package app.missions.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.OffsetKt
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.SizeKt
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import java.time.LocalDate
import java.time.temporal.IsoFields

/**
 * Paints one calendar day cell: a ring for today, or a filled circle with half-width bars to
 * neighbouring days. A further ring is drawn when selectedState is true.
 */
class DrawBehindLambda(
    private val isToday: Boolean,
    private val todayStrokeWidth: Long,
    private val isWeekStart: Boolean,
    private val rangeColor: Long,
    private val hasPrevDay: Boolean,
    private val isInRange: Boolean,
    private val date: LocalDate,
    private val startDate: LocalDate,
    private val hasNextDay: Boolean,
    private val isSelectedEnd: Boolean,
    private val endDate: LocalDate,
    private val selectedEnd: LocalDate,
    private val selectedState: State<Boolean>
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val drawScope = o as DrawScope
        // Today gets only the ring, with no fill or connecting bars.
        if (isToday) {
            DrawScope.V0(
                drawScope,
                todayStrokeWidth,
                Size.d(drawScope.b()) / 2.5F,
                0L,
                Stroke(drawScope.U0(1), 0.0F, 0, 0, 30), 0, 108
            )
        } else {
            if (isWeekStart) {
                DrawScope.V0(
                    drawScope,
                    rangeColor,
                    Size.d(drawScope.b())
                            / 2.0F, 0L, null, 0, 124
                )
                val hasPrevAndInRange = hasPrevDay && isInRange
                if (hasPrevAndInRange) {
                    val prevDate = date.plusDays(1L)
                    // Both dates are shifted by a day before taking the ISO week, so weeks run
                    // Sunday to Saturday. A Saturday and the next Sunday fall in different weeks,
                    // and no bar joins them.
                    val horizontalRow =
                        prevDate[IsoFields.WEEK_OF_WEEK_BASED_YEAR] == startDate.plusDays(1L)[IsoFields.WEEK_OF_WEEK_BASED_YEAR]
                    if (horizontalRow) {
                        // Left-half bar, from x 0 to half the width.
                        DrawScope.P(
                            drawScope,
                            rangeColor,
                            OffsetKt.a(
                                0.0F,
                                (Size.c(drawScope.b()) - Size.d(drawScope.b())) / 2.0F
                            ),
                            SizeKt.a(Size.e(drawScope.b()) / 2, Size.d(drawScope.b())),
                            0.0F, null, 120
                        )
                    }
                }
                val nextInSelectionAndPrev = hasNextDay && isSelectedEnd
                if (nextInSelectionAndPrev) {
                    val nextDate = endDate.plusDays(1L)
                    val isHorizontalRow =
                        nextDate[IsoFields.WEEK_OF_WEEK_BASED_YEAR] == startDate.plusDays(1L)[IsoFields.WEEK_OF_WEEK_BASED_YEAR]
                    // The right bar is skipped when selectedEnd equals endDate.
                    val isSelected = selectedEnd.isEqual(endDate)
                    val nextIsSelectedEnd = !isSelected
                    if (isHorizontalRow && nextIsSelectedEnd) {
                        // Right-half bar, starting at half the width.
                        DrawScope.P(
                            drawScope,
                            rangeColor,
                            OffsetKt.a(
                                Size.e(drawScope.b()) / 2F,
                                (Size.c(drawScope.b()) - Size.d(drawScope.b())) / 2.0F
                            ),
                            SizeKt.a(Size.e(drawScope.b()) / 2F, Size.d(drawScope.b())),
                            0.0F, null, 120
                        )
                    }
                }
            }
        }
        // Reading the state during drawing ties redraws of this cell to its changes.
        val nextMight = selectedState.value
        if (nextMight) {
            // The 2.5 divisor makes this ring smaller than the 2.0 fill circle. It is drawn last,
            // on top of the fill.
            DrawScope.V0(
                drawScope,
                todayStrokeWidth,
                Size.d(drawScope.b()) / 2.5F,
                0L, null, 0, 124
            )
        }
        return Unit
    }
}
