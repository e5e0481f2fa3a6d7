/*
 * Draws one calendar day card as a modifier: a rounded background, the wrapped content, then three
 * small arcs and an optional title badge. Each arc's sweep animates between nothing and a full
 * circle. The previous, current and next day each get one arc, which grows when that day's time
 * falls in the range set by selectedDate and focusedDate. Neighbour days are read with pagingItems
 * indexing, so drawing a card can prompt adjacent pages to load.
 */
package app.usage.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.model.ChartData
import app.model.Period

fun Modifier.cardContainer(
    day: ChartData,
    pagingItems: LazyPagingItems<ChartData>,
    textStyle: TextStyle,
    listState: LazyListState,
    index: Int,
    period: Period,
    selectedDate: MutableState<Long>,
    focusedDate: MutableState<Long>,
    titleState: MutableState<String>,
    textMeasurer: TextMeasurer,
    density: Density,
    highlightState: MutableState<Boolean>,
    backgroundColor: Color
): Modifier = composed {
    // The lambda returns 1 inside the range and 0 outside. If focused is after selected, any time
    // up to selected counts: selected 100, focused 150 gives 1 for 70 and 0 for 120. Otherwise
    // only focused..selected counts: focused 50, selected 100 gives 1 for 70 and 0 for 40.
    val fraction: (Long) -> Float = remember(selectedDate.value, focusedDate.value) {
        { time ->
            val selectDate2 = selectedDate.value
            val timeDate2 = focusedDate.value
            when {
                timeDate2 > selectDate2 -> if (time <= selectDate2) 1f else 0f
                else -> if (time in timeDate2..selectDate2) 1f else 0f
            }
        }
    }
    val fractionAnim by animateFloatAsState(fraction(day.time), label = "")
    // An index past either end throws, and runCatching turns that into null, so that neighbour's
    // arc target is 0.
    val nextDay = runCatching { pagingItems[index + 1] }.getOrNull()
    val backDay = runCatching { pagingItems[index - 1] }.getOrNull()
    val nextFractionAnim by animateFloatAsState(nextDay?.let { fraction(it.time) } ?: 0f, label = "")
    val backFractionAnim by animateFloatAsState(backDay?.let { fraction(it.time) } ?: 0f, label = "")
    val label = remember(titleState.value, textStyle) {
        textMeasurer.measure(text = titleState.value,
            style = textStyle.copy(textAlign = TextAlign.Center),
            overflow = TextOverflow.Visible)
    }
    // This fades to 0 while the list scrolls. It applies to the current and next arcs, but not the
    // previous-day arc.
    val alpha by animateFloatAsState(if (!listState.isScrollInProgress) 1f else 0f, label = "")
    // A found item's offset is never null, so this is true exactly when index is laid out.
    // derivedStateOf limits updates to changes of that boolean.
    val start by remember(index) {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }?.offset != null }
    }
    val isSelected by highlightState
    val selectedCardBackground =
        if (isSelected) Color(0xFF40434C) else Color(0xFFF4F8FB)
    val textBackground = if (isSelected) {
        Color(0xFF292C33)
    } else Color.e_2
    remember(index, period, fractionAnim, selectedCardBackground, start, alpha, textBackground, label, backgroundColor) {
        drawWithContent {
            drawRoundRect(
                color = selectedCardBackground,
                size = this@drawWithContent.size,
                cornerRadius = CornerRadius(20f.dp.toPx(), 20f.dp.toPx())
            )
            drawContent()
            // Rotating by 180 degrees flips both axes. In this frame a negative y offset moves
            // down the screen and a negative x offset moves right.
            withTransform({
                rotate(180f)
                translate(size.width / 2, -size.height / 2)
            }) {
                // The previous day's arc is drawn only while this item is laid out, shifted along
                // x by 24dp less half the card width.
                if (start) {
                    translate(-size.width / 2 + 24f.dp.toPx(), 0f) {
                        // The sweep is fraction times 360 degrees. A fraction of 0 draws nothing,
                        // 1 draws a full 24dp circle around the frame origin, and 0.5
                        // mid-animation draws a half circle.
                        drawArc(
                            color = backgroundColor,
                            useCenter = false,
                            startAngle = 180f,
                            sweepAngle = backFractionAnim * 360f,
                            topLeft = Offset(-24f.dp.toPx() / 2, -24f.dp.toPx() / 2),
                            size = Size(24f.dp.toPx(), 24f.dp.toPx())
                        )
                    }
                }
                drawArc(
                    color = backgroundColor,
                    useCenter = false,
                    startAngle = 180f,
                    sweepAngle = fractionAnim * 360f,
                    topLeft = Offset(-24f.dp.toPx() / 2, -24f.dp.toPx() / 2),
                    size = Size(24f.dp.toPx(), 24f.dp.toPx()),
                    alpha = alpha
                )
                // This is the next day's arc, moved one card height further along y.
                drawArc(
                    color = backgroundColor,
                    useCenter = false,
                    startAngle = 180f,
                    sweepAngle = nextFractionAnim * 360f,
                    topLeft = Offset(-24f.dp.toPx() / 2, -size.height - 24f.dp.toPx() / 2),
                    size = Size(24f.dp.toPx(), 24f.dp.toPx()),
                    alpha = alpha
                )
            }
            // This is drawn after the transform block, so the badge uses unrotated coordinates
            // from the card's top-left corner.
            if (titleState.value.isNotEmpty()) {
                // The box is 8dp larger than the measured label both ways and the text starts 4dp
                // in, leaving a 4dp margin on every side.
                drawRoundRect(
                    color = textBackground,
                    size = Size(label.size.width.toFloat() + 8f.dp.toPx(),
                        label.size.height.toFloat() + 8f.dp.toPx()),
                    cornerRadius = CornerRadius(4f.dp.toPx())
                )
                drawText(label, topLeft = Offset(4f.dp.toPx(), 4f.dp.toPx()))
            }
        }
    }
}
