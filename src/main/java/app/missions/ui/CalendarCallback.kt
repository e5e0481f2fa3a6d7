/*
 * Zero-argument callback whose work depends on the constructor used. With a callback and an item,
 * it either logs a calendar event and passes a date in the given YearMonth to onSelect, or passes
 * an element of an immutable list to onSelect. With a tracker, it returns the list index that a
 * snap should settle on.
 */
package app.missions.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.ui.unit.Density
import androidx.core.os.BundleKt
import app.analytics.AnalyticsHolder
import app.events.ReportUtils
import app.ui.compose2.LazyListTracker
import app.usage.ui.SnapDistanceCalculator
import kotlinx.collections.immutable.ImmutableList
import java.time.YearMonth

class CalendarCallback : () -> Any? {
    /**
     * Selects the branch in invoke; the tracker constructor fixes it at 2 and the other takes it
     * as given, so any value other than 0 or 1 reaches the snapping branch, which needs tracker
     * and density.
     */
    private val variant: Int

    // Variantes 0/1: callback, YearMonth ou lista de períodos, e a posição
    private val onSelect: ((Any?) -> Any?)?
    private val item: Any?
    private val position: Int

    // Variante 2: encontra item alvo no LazyListState para snap
    private val tracker: LazyListTracker?
    private val density: Density?

    constructor(tracker: LazyListTracker, position: Int, density: Density) {
        variant = 2
        onSelect = null
        item = null
        this.position = position
        this.tracker = tracker
        this.density = density
    }

    constructor(
        onSelect: (Any?) -> Any?,
        item: Any,
        position: Int,
        variant: Int
    ) {
        this.variant = variant
        this.onSelect = onSelect
        this.item = item
        this.position = position
        tracker = null
        density = null
    }

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                // Variante 0: registra o evento e chama onSelect com o dia do mês
                AnalyticsHolder.analytics.logEvent(BundleKt.a(), "mission_caendar")
                val month = item as YearMonth
                // position is taken as the 1-based day of the month, and atDay throws for a day
                // the month does not have.
                val targetDate = month.atDay(position)
                onSelect!!.invoke(targetDate)
                return Unit
            }

            1 -> {
                // Variante 1: chama onSelect com o período da posição
                val picker = item as ImmutableList<*>
                // position indexes the list directly, so it must lie in 0 until size.
                val period = picker[position]
                onSelect!!.invoke(period)
                return Unit
            }

            else -> {
                // Variante 2: determina targetIndex pelo item visível mais próximo
                val lazyTracker = tracker!!
                val dens = density!!
                val listState = lazyTracker.lazyListState
                val visible = listState.i().e()
                var closestItem: LazyListItemInfo? = null
                if (!visible.isEmpty()) {
                    var candidate = visible[0]
                    // Offsets are stored as the negated absolute value, so the larger value marks
                    // the item nearer its snap point; offsets 30, -10 and 12 become -30, -10 and
                    // -12, and the second item wins.
                    var closestAbsOffset = -Math.abs(
                        ReportUtils.getItemOffset(
                            dens,
                            listState.i(),
                            candidate,
                            SnapDistanceCalculator(3)
                        )
                    )
                    val end = visible.lastIndex
                    for (idx in 1..end) {
                        val e = visible[idx]
                        val absOffset = -Math.abs(
                            ReportUtils.getItemOffset(
                                dens,
                                listState.i(),
                                e,
                                SnapDistanceCalculator(3)
                            )
                        )
                        // Only a strictly larger value replaces the candidate, so on a tie the
                        // earlier visible item is kept.
                        if (closestAbsOffset.compareTo(absOffset) < 0) {
                            candidate = e
                            closestAbsOffset = absOffset
                        }
                    }
                    closestItem = candidate
                }
                // With nothing visible, the fallback searches tracker.items for the value of
                // position itself, and a miss (-1) becomes index 0.
                val targetIndex = closestItem?.index ?: lazyTracker.items.indexOf(position)
                return if (targetIndex == -1) 0 else targetIndex
            }
        }
    }
}
