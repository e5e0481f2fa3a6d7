package app.dashboard

import app.action.ActionHandler
import app.action.SnapshotMapSupplier
import app.ui.compose2.SafeClick
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import app.model.TimelineData
import app.model.TimelineItem
import app.model.GroupKey
import app.model.GroupMember
import app.model.GroupMember2
import app.model.NormalUsageState
import app.model.NormalDiffEntry
import app.mission.ui.UsageComposablesKt
import java.time.LocalDate
import java.time.ZonedDateTime

/**
 * Draws the row at index in state.usageReports, choosing a composable by the entry's runtime type.
 */
class TimelineItemsRenderer(
    val state: TimelineData,
    val lineColor: Long,
    val expandedItems: SnapshotStateMap<String, Boolean>,
    val todayColor: Long,
    val now: ZonedDateTime?,
    val today: LocalDate,
    val onItemClick: (String, String) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Skipping needs bits 0x80, 0x10 and 0x02 set and 0x01 clear (mask 0x93, expected 146).
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.I(scope)) 4 else 2) or changed
        }
        // When bits 0x30 of changed are clear, composer.h(index) decides whether 32 or 16 is
        // added.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(index)) 32 else 16)
        }
        // Nothing changed: let the composer skip this row
        if ((dirty and 0x93) == 146 && composer.s()) {
            composer.u()
            return
        }

        // index goes straight into usageReports with no bounds check.
        val entry: TimelineItem = state.usageReports[index]
        // Compared by identity with composer.f() results; a match means no callback is stored yet,
        // so one is built and stored.
        val empty = Composer.Companion.a
        val shape: Shape = RectangleShapeKt.a

        when (entry) {
            is GroupKey -> {
                composer.e(-1659527968)
                val modifier = LazyItemScope.b(
                    scope,
                    BackgroundKt.a(scope.c(Modifier, 1f), todayColor, shape)
                )
                composer.e(-1854628478)
                // Boolean or does not short-circuit, so all four checks always run; switching to
                // || would skip later checks after a true one.
                val invalid = composer.I(now) or composer.I(today) or composer.I(expandedItems) or composer.k(entry)
                var onToggle = composer.f()
                if (invalid || onToggle === empty) {
                    // kind 0 stores true in expandedItems for this GroupKey.
                    onToggle = ExpandToggleAction(now, today, expandedItems, entry, 0)
                    composer.C(onToggle)
                }
                composer.G()
                val clickModifier = SafeClick.clickable(7, modifier, onToggle as () -> Unit, false)
                UsageComposablesKt.appSessionCard(
                    entry,
                    lineColor,
                    expandedItems,
                    clickModifier,
                    composer,
                    0
                )
                composer.G()
            }
            is GroupMember2 -> {
                composer.e(-1658006054)
                composer.e(-1854592181)
                var onAppClick = composer.f()
                // Built only when nothing is stored, so it keeps the onItemClick captured on first
                // composition.
                if (onAppClick === empty) {
                    // kind 0 logs timeline_app_btn, then forwards to onItemClick.
                    onAppClick = AppClickHandler(onItemClick, 0)
                    composer.C(onAppClick)
                }
                composer.G()
                val modifier = LazyItemScope.b(
                    scope,
                    BackgroundKt.a(scope.c(Modifier, 1f), todayColor, shape)
                )
                composer.e(-1854553592)
                val invalid = composer.I(now) or composer.I(today) or composer.I(expandedItems) or composer.k(entry)
                var onToggle = composer.f()
                if (invalid || onToggle === empty) {
                    // kind 1 stores false for the member's group key.
                    onToggle = ExpandToggleAction(now, today, expandedItems, entry, 1)
                    composer.C(onToggle)
                }
                composer.G()
                val clickModifier = SafeClick.clickable(7, modifier, onToggle as () -> Unit, false)
                composer.e(-1854566554)
                val mapChanged = composer.I(expandedItems)
                var onCollapse = composer.f()
                // Rebuilt only when expandedItems changes; entry takes no part in this check.
                if (mapChanged || onCollapse === empty) {
                    onCollapse = SnapshotMapSupplier(expandedItems, 3)
                    composer.C(onCollapse)
                }
                composer.G()
                UsageComposablesKt.usageGroupItem(
                    entry,
                    lineColor,
                    onCollapse as () -> Unit,
                    onAppClick as (String, String) -> Unit,
                    clickModifier,
                    composer,
                    3072
                )
                composer.G()
            }
            is NormalUsageState -> {
                composer.e(-1655710039)
                composer.e(-1854517429)
                var onAppClick = composer.f()
                if (onAppClick === empty) {
                    // kind 1 takes the same path as kind 0 in AppClickHandler: it logs and
                    // forwards to onItemClick.
                    onAppClick = AppClickHandler(onItemClick, 1)
                    composer.C(onAppClick)
                }
                composer.G()
                val modifier = LazyItemScope.b(
                    scope,
                    BackgroundKt.a(scope.c(Modifier, 1f), todayColor, shape)
                )
                UsageComposablesKt.appUsageRow(
                    entry,
                    lineColor,
                    onAppClick as (String, String) -> Unit,
                    modifier,
                    composer,
                    384
                )
                composer.G()
            }
            is GroupMember -> {
                composer.e(-1654232610)
                composer.e(-1854472410)
                val mapChanged = composer.I(expandedItems)
                var onEditClick = composer.f()
                if (mapChanged || onEditClick === empty) {
                    onEditClick = SnapshotMapSupplier(expandedItems, 4)
                    composer.C(onEditClick)
                }
                composer.G()
                val modifier = ZIndexModifierKt.a(
                    LazyItemScope.b(scope, BackgroundKt.a(scope.c(Modifier, 1f), todayColor, shape)),
                    0.9f
                )
                composer.e(-1854457815)
                // Only expandedItems and entry are checked here; now and today play no part for
                // GroupMember rows.
                val invalid = composer.I(expandedItems) or composer.k(entry)
                var providerAction = composer.f()
                if (invalid || providerAction === empty) {
                    providerAction = ActionHandler(expandedItems, entry, 25)
                    composer.C(providerAction)
                }
                composer.G()
                UsageComposablesKt.timelineEntry(
                    entry,
                    onEditClick as () -> Unit,
                    SafeClick.clickable(7, modifier, providerAction as () -> Unit, false),
                    composer,
                    0
                )
                composer.G()
            }
            is NormalDiffEntry -> {
                composer.e(-1653224304)
                UsageComposablesKt.eventRow(
                    entry,
                    LazyItemScope.b(scope, BackgroundKt.a(scope.c(Modifier, 1f), todayColor, shape)),
                    composer,
                    0
                )
                composer.G()
            }
            else -> {
                composer.e(-1652684191)
                composer.G()
            }
        }
    }
}
