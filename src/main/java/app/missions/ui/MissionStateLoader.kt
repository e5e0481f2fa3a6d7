/*
 * Watches missionRepository through a snapshotFlow, which emits when the Compose state read by
 * IntValueSupplier changes. That flow is passed through FlowMapper2 and B_2, then handed to r0_2.j
 * together with a CardIconLambda built from items and sheetState. Because load suspends, it must
 * run inside a coroutine.
 */
package app.missions.ui

import L7.B_2
import L7.r0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.action.IntValueSupplier
import app.action.NoOpSuspendContinuation
import app.datastore.flow.FlowMapper2
import app.ui.compose2.LazyListTracker

class MissionStateLoader(
    val missionRepository: LazyListTracker,
    val items: State<SetOfIntValue>,
    val sheetState: () -> Unit
) {
    suspend fun load() {
        val missionFlow = snapshotFlow(IntValueSupplier(missionRepository, 3))
        val wrappedFlow = B_2(FlowMapper2(missionFlow, 5), NoOpSuspendContinuation(3, null, 4), 0)
        r0_2.j(wrappedFlow, CardIconLambda(items, sheetState, null))
    }
}
