package app.missions.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.action.IntValueSupplier
import app.action.NoOpSuspendContinuation
import app.datastore.flow.FlowMapper2
import app.ui.compose2.LazyListTracker
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

class MissionStateLoader(
    val missionRepository: LazyListTracker,
    val items: State<SetOfIntValue>,
    val sheetState: () -> Unit
) {
    /**
     * Suspends while collecting. snapshotFlow emits when the state it reads changes to a value
     * that differs from its last emission.
     */
    suspend fun load() {
        val missionFlow = snapshotFlow(IntValueSupplier(missionRepository, 3))
        val wrappedFlow = FlowMapper2(missionFlow, 5).onCompletion(NoOpSuspendContinuation(3, null, 4))
        wrappedFlow.collectLatest(CardIconLambda(items, sheetState, null))
    }
}
