/*
 * Builds the cached draw step for one chart cell. It decides whether the cell's index is at or
 * past the period's current index, then hands a ChartSeriesDrawer carrying the same inputs to
 * onDrawBehind. The variant decides how periodSource is cast, so the source object must match the
 * variant on both this class and the drawer it creates.
 */
package app.usage.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import app.model.ChartData
import app.model.Period

class ChartCacheDrawer(
    private val index: Int,
    // A `() -> Period` for variant 0, a ChartData otherwise.
    private val periodSource: Any,
    private val fillColor: Color,
    private val lineColor: Color,
    private val normalizedCurrent: State<Float>,
    private val normalizedPrevious: State<Float>,
    private val normalizedNext: State<Float>,
    private val shouldShowDot: State<Boolean>,
    private val verticalLineColorAlpha: State<Float>,
    private val result: TextLayoutResult,
    private val totalValueText: MutableState<String>,
    private val labelColor: Color,
    private val variant: Int,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(p1: CacheDrawScope): DrawResult {
        return when (variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val periodProvider = periodSource as () -> Period
                // The provider is invoked here, so the period is read again each time the cache is
                // rebuilt. Indices at or past currentIndex count as latest, and only latest cells
                // are drawn by ChartSeriesDrawer.
                val isLatest = index >= periodProvider().currentIndex
                // The raw periodSource and variant 0 are passed on unchanged, and the drawer
                // repeats the same cast for its own current-index checks.
                p1.onDrawBehind(
                    ChartSeriesDrawer(
                        isLatest,
                        index,
                        periodSource,
                        fillColor,
                        lineColor,
                        normalizedCurrent,
                        normalizedPrevious,
                        normalizedNext,
                        shouldShowDot,
                        verticalLineColorAlpha,
                        result,
                        totalValueText,
                        labelColor,
                        0,
                    )
                )
            }
            else -> {
                // This cast throws ClassCastException if any non-ChartData source reaches a
                // nonzero variant.
                val chartData = periodSource as ChartData
                // A null period falls back to index 0, so every non-negative index then counts as
                // latest.
                val isLatest = index >= (chartData.period?.currentIndex ?: 0)
                // Variant 1 is passed explicitly, so any nonzero variant here is drawn by
                // ChartSeriesDrawer's ChartData branch.
                p1.onDrawBehind(
                    ChartSeriesDrawer(
                        isLatest,
                        index,
                        chartData,
                        fillColor,
                        lineColor,
                        normalizedCurrent,
                        normalizedPrevious,
                        normalizedNext,
                        shouldShowDot,
                        verticalLineColorAlpha,
                        result,
                        totalValueText,
                        labelColor,
                        1,
                    )
                )
            }
        }
    }
}
