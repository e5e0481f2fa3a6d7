/*
 * Builds the draw modifier for one bar of a paged usage chart. createModifier runs in composition.
 * It animates this bar's fill fraction and its neighbours', measures the label text, eases a value
 * between 0 and 1 as scrolling starts and stops, and derives a per-item state from the list. The
 * resulting State objects go to a ChartCacheDrawer that draws behind the given modifier, which is
 * rebuilt only when one of its remember keys changes.
 */
package app.usage.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.paging.compose.LazyPagingItems
import app.model.ChartData
import app.model.Period

internal class ProgressBarModifier(
    private val item: ChartData,
    private val pagingItems: LazyPagingItems<ChartData>,
    private val textStyle: TextStyle,
    private val listState: LazyListState,
    private val index: Int,
    private val frequencyProvider: () -> Period,
    private val progressState: State<Float>,
    private val durationState: State<Float>,
    private val labelState: MutableState<String>,
    private val textMeasurer: TextMeasurer,
    private val density: Density,
    private val trackColor: Long
) {
    @Composable
    fun createModifier(
        modifier: Modifier
    ): Modifier {
        // This is remembered without keys, so it keeps the progress and duration states seen on
        // first composition even if later calls pass others.
        val computeFraction = remember {
            ChartBarFractionFunction(progressState, durationState, 0)
        }
        val chartData = pagingItems
        val currentIndex = index

        val cd = item
        val fillFractionAnim = animateFloatAsState(
            targetValue = computeFraction(cd.value),
            label = ""
        )

        // Neighbouring bars; a failed lookup counts as no bar
        val nextItem = runCatching { chartData.peek(currentIndex + 1) }.getOrNull()
        val prevItem = runCatching { chartData.peek(currentIndex - 1) }.getOrNull()
        // peek reads a neighbour without triggering a page load. A missing neighbour, such as the
        // one before index 0, animates toward 0f.
        val nextNormAnim = animateFloatAsState(
            targetValue = nextItem?.let { computeFraction(it.value) } ?: 0f,
            label = ""
        )
        val prevNormAnim = animateFloatAsState(
            targetValue = prevItem?.let { computeFraction(it.value) } ?: 0f,
            label = ""
        )

        val textLabel = labelState.value
        // Reading labelState.value above subscribes this composition, so a new label recomposes
        // and is measured again. The same text and style reuse the cached layout.
        val textLayout = remember(textLabel, textStyle) {
            textMeasurer.measure(
                labelState.value,
                textStyle.copy(textAlign = TextAlign.Center),
                overflow = TextOverflow.Visible,
                softWrap = true
            )
        }

        // True while no scroll is in progress.
        val isScrolling = !listState.isScrollInProgress

        // Reaches 1 once scrolling stops and 0 while it runs.
        val scrollProgress = animateFloatAsState(
            targetValue = if (isScrolling) 1f else 0f,
            label = ""
        )

        // Recreated only when the index changes. derivedStateOf recomputes when state read by
        // ListItemFunction changes, and it notifies readers only when the result differs.
        val itemY = remember(currentIndex) {
            derivedStateOf(ListItemFunction(listState, frequencyProvider, currentIndex, density))
        }

        val backgroundColor = if (isSystemInDarkTheme()) {
            Color(0xFF40434C)
        } else {
            Color(0xFFF4F8FB)
        }
        val lineColor = if (isSystemInDarkTheme()) {
            Color(0xFF292C33)
        } else {
            Color.e_2
        }

        // These values are read to serve as remember keys. fillFraction and scrollFraction change
        // every frame while animating, so the modifier is rebuilt each frame during that time. The
        // neighbour animations are not keys and reach the drawer only as State objects.
        val period = frequencyProvider()
        val fillFraction = fillFractionAnim.value
        val isVisible = itemY.value
        val scrollFraction = scrollProgress.value

        return remember(
            currentIndex,
            period,
            fillFraction,
            backgroundColor,
            isVisible,
            scrollFraction,
            lineColor,
            textLayout
        ) {
            modifier.drawBehind(
                ChartCacheDrawer(
                    index,
                    frequencyProvider,
                    backgroundColor,
                    trackColor,
                    fillFractionAnim,
                    nextNormAnim,
                    prevNormAnim,
                    itemY,
                    scrollProgress,
                    textLayout,
                    labelState,
                    lineColor,
                    0
                )
            )
        }
    }
}
