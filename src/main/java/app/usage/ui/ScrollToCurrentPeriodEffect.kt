/*
 * Suspends while the caller's effect is active and plays a clock-tick haptic each time the item
 * nearest the viewport centre changes.
 */
package app.usage.ui

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.dropWhile
import kotlin.math.abs

internal suspend fun ScrollToCurrentPeriodEffect(listState: LazyListState, density: Density, view: View) {
    // Emits the index of the item closest to the snap position whenever it changes.
    snapshotFlow {
        listState.layoutInfo.visibleItemsInfo.maxByOrNull {
            -abs(distanceToSnapPosition(density, listState.layoutInfo, it) { layoutSize, itemSize -> layoutSize / 2f - itemSize / 2f })
        }?.index
    }.dropWhile { it == null }.drop(1).collect {
        // snapshotFlow emits only when the index changes. dropWhile skips frames with no visible
        // items and drop(1) skips the first real index, so only later changes tick.
        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }
}
