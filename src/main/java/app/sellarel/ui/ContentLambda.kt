/*
 * Packs the arguments for one of three composable calls into one object whose invoke makes that
 * call later. Every constructor fills the same six slots. What each slot means depends on kind,
 * and invoke reads kind to choose the target and cast each slot back to that target's parameter
 * type.
 */
package app.sellarel.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import app.mission.ui.appSessionCard
import app.mission.ui.usageGroupItem
import app.model.GroupEntry
import app.model.GroupKey
import app.model.NormalUsageState

class ContentLambda private constructor(
    private val kind: Int,
    private val containerColor: Long,
    private val content: Any,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val callback: Any,
) {
    /**
     * Fixes kind to 0 and stores onClickPlayNow in content and onClickEditSellaRel in callback,
     * the slots the kind 0 branch reads.
     */
    constructor(
        containerColor: Long,
        onClickPlayNow: () -> Unit,
        modifier: Modifier,
        onClickEditSellaRel: () -> Unit,
        changedFlags: Int,
    ) : this(0, containerColor, onClickPlayNow, modifier, changedFlags, onClickEditSellaRel)

    constructor(
        item: GroupEntry,
        containerColor: Long,
        callback: Any,
        modifier: Modifier,
        changedFlags: Int,
        kind: Int,
    ) : this(kind, containerColor, item, modifier, changedFlags, callback)

    @Composable
    operator fun invoke(): Unit = when (kind) {
        0 -> SellaRelContent(
            containerColor = containerColor,
            onClickPlayNow = content as () -> Unit,
            modifier = modifier,
            onClickEditSellaRel = callback as () -> Unit,
        )

        1 -> usageGroupItem(
            item = content as GroupKey,
            dayStartMs = containerColor,
            expandedItems = callback as SnapshotStateMap<*, *>,
            modifier = modifier,
        )

        else -> appSessionCard(
            item = content as NormalUsageState,
            icons = containerColor,
            onClickAppIcon = callback as (Any?, Any?) -> Unit,
            modifier = modifier,
        )
    }
}
