/*
 * Builds two snapshotFlows, one from each tracker, with 4 and 5 passed to IntValueSupplier. h0_2
 * joins them using a TimeConversionContinuation. The result goes through B_2 and is handed to
 * r0_2.j with an AppRepository built from items and sheetState. Because load suspends, it must run
 * inside a coroutine.
 */
package app.missions.ui

import L7.B_2
import L7.h0_2
import L7.r0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.action.IntValueSupplier
import app.action.NoOpSuspendContinuation
import app.action.TimeConversionContinuation
import app.ui.compose2.LazyListTracker

class MissionSyncLoader(
    val missionRepository: LazyListTracker,
    val statsRepository: LazyListTracker,
    val items: State<SetOfIntValue>,
    val sheetState: () -> Unit
) {
    suspend fun load() {

        val missionFlow = snapshotFlow(IntValueSupplier(missionRepository, 4))
        val statsFlow = snapshotFlow(IntValueSupplier(statsRepository, 5))
        // Both source flows feed this single joined flow, so the later steps see values drawn from
        // both missionRepository and statsRepository.
        val pairedFlow = h0_2(missionFlow, statsFlow, TimeConversionContinuation(3, null, 2), 0)
        val wrappedFlow = B_2(pairedFlow, NoOpSuspendContinuation(3, null, 5), 0)
        r0_2.j(wrappedFlow, AppRepository(items, sheetState, null))
    }
}
