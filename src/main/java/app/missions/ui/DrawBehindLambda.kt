/*
 * Draw-behind block for a calendar day cell. It draws an outlined circle when isToday; otherwise,
 * when isWeekStart, it draws a filled circle plus optional half-width bars joining it to its left
 * and right neighbours. Finally it draws a smaller filled circle whenever selectedState is true.
 * The Long colour fields are reinterpreted as Compose's packed ULong colour value.
 */
package app.missions.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.temporal.IsoFields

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
        if (isToday) {
            // The radius is 40% of the shorter side, and the 1 dp outline is converted to pixels
            // with the draw scope's density.
            drawScope.drawCircle(
                Color(todayStrokeWidth.toULong()),
                drawScope.size.minDimension / 2.5F,
                style = Stroke(with(drawScope) { 1.dp.toPx() })
            )
        } else {
            if (isWeekStart) {
                drawScope.drawCircle(
                    Color(rangeColor.toULong()),
                    drawScope.size.minDimension
                            / 2.0F
                )
                val hasPrevAndInRange = hasPrevDay && isInRange
                if (hasPrevAndInRange) {
                    val prevDate = date.plusDays(1L)
                    // Shifting both dates by one day before reading the ISO week (Monday to
                    // Sunday) groups days as Sunday to Saturday, so a Saturday and the following
                    // Sunday fall in different rows.
                    val horizontalRow =
                        prevDate[IsoFields.WEEK_OF_WEEK_BASED_YEAR] == startDate.plusDays(1L)[IsoFields.WEEK_OF_WEEK_BASED_YEAR]
                    if (horizontalRow) {
                        // The left half bar is vertically centred with height minDimension; a 40
                        // by 48 cell gives a bar at (0, 4) of size 20 by 40.
                        drawScope.drawRect(
                            Color(rangeColor.toULong()),
                            Offset(
                                0.0F,
                                (drawScope.size.height - drawScope.size.minDimension) / 2.0F
                            ),
                            Size(drawScope.size.width / 2, drawScope.size.minDimension),
                        )
                    }
                }
                val nextInSelectionAndPrev = hasNextDay && isSelectedEnd
                if (nextInSelectionAndPrev) {
                    val nextDate = endDate.plusDays(1L)
                    val isHorizontalRow =
                        nextDate[IsoFields.WEEK_OF_WEEK_BASED_YEAR] == startDate.plusDays(1L)[IsoFields.WEEK_OF_WEEK_BASED_YEAR]
                    // The right bar is skipped when selectedEnd equals endDate, even when both
                    // days share a row.
                    val isSelected = selectedEnd.isEqual(endDate)
                    val nextIsSelectedEnd = !isSelected
                    if (isHorizontalRow && nextIsSelectedEnd) {
                        drawScope.drawRect(
                            Color(rangeColor.toULong()),
                            Offset(
                                drawScope.size.width / 2F,
                                (drawScope.size.height - drawScope.size.minDimension) / 2.0F
                            ),
                            Size(drawScope.size.width / 2F, drawScope.size.minDimension),
                        )
                    }
                }
            }
        }
        // Drawn last so it sits above the ring or range shapes, in the todayStrokeWidth colour.
        val nextMight = selectedState.value
        if (nextMight) {
            drawScope.drawCircle(
                Color(todayStrokeWidth.toULong()),
                drawScope.size.minDimension / 2.5F
            )
        }
        return Unit
    }
}
