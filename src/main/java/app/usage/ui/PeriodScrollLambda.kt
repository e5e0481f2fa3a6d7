/*
 * Builds callbacks for a horizontally scrolling lazy row of periods. The action lambdas launch a
 * scroll that puts the item at the target index less a period offset first. The check lambdas
 * report whether the item nearest the viewport centre, plus that same offset, equals the target;
 * they measure nearness with distanceToSnapPosition and a position that centres the item.
 */
package app.usage.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import app.model.ChartData
import app.model.Period
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max

/**
 * The period is read only when the launched coroutine runs, so the scroll uses the offset current
 * at that moment.
 */
internal fun scrollToPeriodAction(
    coroutineScope: CoroutineScope,
    lazyRowState: LazyListState,
    targetIndex: Int,
    period: () -> Period
): () -> Unit = {
    coroutineScope.launch { ScrollToIndexEffect(lazyRowState, targetIndex, period) }
}

/**
 * Taking the largest negated absolute distance picks the closest item; with no visible items the
 * index falls back to 0. Example: centred index 3 with offset 2 matches targetIndex 5.
 */
internal fun isPeriodCentered(
    lazyRowState: LazyListState,
    period: () -> Period,
    targetIndex: Int,
    density: Density
): () -> Boolean = {
    // Visible item with the smallest distance to the snap position.
    val centeredItem = lazyRowState.layoutInfo.visibleItemsInfo.maxByOrNull {
        -abs(distanceToSnapPosition(density, lazyRowState.layoutInfo, it) { layoutSize, itemSize -> layoutSize / 2f - itemSize / 2f })
    }
    (centeredItem?.index ?: 0) + period().offset == targetIndex
}

internal fun scrollToChartDataAction(
    coroutineScope: CoroutineScope,
    lazyRowState: LazyListState,
    targetIndex: Int,
    chartData: ChartData
): () -> Unit = {
    coroutineScope.launch {
        // A null period counts as offset 0, and the clamp keeps the index non-negative, so target
        // 1 with offset 3 scrolls to item 0.
        lazyRowState.scrollToItem(max(targetIndex - (chartData.period?.offset ?: 0), 0))
    }
}

internal fun isChartDataCentered(
    lazyRowState: LazyListState,
    chartData: ChartData,
    targetIndex: Int,
    density: Density
): () -> Boolean = {
    // Visible item with the smallest distance to the snap position.
    val centeredItem = lazyRowState.layoutInfo.visibleItemsInfo.maxByOrNull {
        -abs(distanceToSnapPosition(density, lazyRowState.layoutInfo, it) { layoutSize, itemSize -> layoutSize / 2f - itemSize / 2f })
    }
    val index = centeredItem?.index ?: 0
    index + (chartData.period?.offset ?: 0) == targetIndex
}

// Foundation's snapping distance (internal there): the item's offset less the spot that position
// picks in the viewport between its content paddings.
internal fun distanceToSnapPosition(
    density: Density,
    layoutInfo: LazyListLayoutInfo,
    item: LazyListItemInfo,
    position: Density.(Float, Float) -> Float
): Float {
    val viewport = if (layoutInfo.orientation == Orientation.Vertical) layoutInfo.viewportSize.height else layoutInfo.viewportSize.width
    val layoutSize = viewport - layoutInfo.beforeContentPadding - layoutInfo.afterContentPadding
    // Example: a viewport of 400 with paddings of 20 and 20 gives a layoutSize of 360, so a
    // 100-wide item centres at 130 and an item at offset 150 is 20 past centre.
    return item.offset - density.position(layoutSize.toFloat(), item.size.toFloat())
}
