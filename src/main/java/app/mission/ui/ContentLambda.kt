/*
 * Holds the arguments of either appItem or LockScreen, plus a changed mask, behind one
 * two-argument function. Each secondary constructor fixes the kind and the order of the slots.
 * Invoking the object with a Composer calls the matching composable again with those stored
 * arguments.
 */
package app.mission.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.data.YearMonthList
import app.lockscreen.LockScreen
import app.model.AppListItem
import app.model.LockWithProfile
import app.model.Mission
import java.time.ZonedDateTime

// Restart lambda: kind 0 recomposes appItem, kind 1 recomposes LockScreen.
class ContentLambda private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val longValue: Long,
    private val fourth: Any,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * For kind 0 the slots hold the item in first, expandedItems in second, onClickAppIcon in
     * third and the modifier in fourth.
     */
    constructor(
        item: AppListItem,
        value: Long,
        expandedItems: () -> Any?,
        onClickAppIcon: (Any?, Any?) -> Unit,
        modifier: Modifier,
        changed: Int,
    ) : this(0, item, expandedItems, onClickAppIcon, value, modifier, changed)

    /**
     * For kind 1 the slots hold the ticker in first, the lock in second, the mission in third and
     * permittedApps in fourth; startUsageMillis goes in longValue.
     */
    constructor(
        secondTicker: ZonedDateTime,
        lock: LockWithProfile,
        currentMission: Mission,
        startUsageMillis: Long,
        permittedApps: YearMonthList,
        changed: Int,
    ) : this(1, secondTicker, lock, currentMission, startUsageMillis, permittedApps, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, unused: Int) {
        // Every kind other than 0 falls through to LockScreen; only the two constructors set kind,
        // so it is always 0 or 1.
        when (kind) {
            // The incoming Int is ignored; bit 0 is OR-ed into the stored mask, which Compose
            // reads as forcing the call to run.
            0 -> appItem(
                first as AppListItem,
                longValue,
                second as () -> Any?,
                third as (Any?, Any?) -> Unit,
                fourth as Modifier,
                composer,
                updateChangedFlags(changed or 1)
            )

            else -> LockScreen(
                first as ZonedDateTime,
                second as LockWithProfile,
                third as Mission,
                longValue,
                fourth as YearMonthList,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
