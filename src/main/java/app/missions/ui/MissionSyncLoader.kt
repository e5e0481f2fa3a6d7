package app.missions.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.action.IntValueSupplier
import app.action.NoOpSuspendContinuation
import app.action.TimeConversionContinuation
import app.ui.compose2.LazyListTracker
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion

class MissionSyncLoader(
    val missionRepository: LazyListTracker,
    val statsRepository: LazyListTracker,
    val items: State<SetOfIntValue>,
    val sheetState: () -> Unit
) {
    suspend fun load() {

        // The same supplier type observes each repository, with 4 for missions and 5 for stats.
        val missionFlow = snapshotFlow(IntValueSupplier(missionRepository, 4))
        val statsFlow = snapshotFlow(IntValueSupplier(statsRepository, 5))
        // The two flows are joined here, so a single collector receives results built from both.
        val pairedFlow = combine(missionFlow, statsFlow, TimeConversionContinuation(3, null, 2))
        val wrappedFlow = pairedFlow.onCompletion(NoOpSuspendContinuation(3, null, 5))
        wrappedFlow.collectLatest(AppRepository(items, sheetState, null))
    }
}
