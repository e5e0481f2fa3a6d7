/*
 * Tracks the current index of a lazy list as derived state.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.unit.Density
import app.missions.ui.CalendarCallback

class LazyListTracker(val items: F7.b_2<*>, initialIndex: Int, density: Density, val lazyListState: LazyListState) {
    /**
     * CalendarCallback computes the value from this tracker, the start index and density; readers
     * are notified only when the result changes under structural equality.
     */
    val indexState: State<Int> = derivedStateOf(structuralEqualityPolicy(), CalendarCallback(this, initialIndex, density))
    fun getCurrentIndex(): Int = indexState.value
}
