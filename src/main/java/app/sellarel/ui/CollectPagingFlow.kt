package app.sellarel.ui

import androidx.compose.runtime.SnapshotStateKt
import app.sellarel.ui.common.StatusEvent
import app.sellarel.ui.flow.FlowOperatorLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

/** Observes [source] off the main thread and passes each state to [StateEffect] with [handler]. */
suspend fun CollectPagingFlow(
    source: () -> Any?,
    handler: () -> Any?,
) = L7.B_2(SnapshotStateKt.n(source), FlowOperatorLambda(3, null, 23), 0)
    .flowOn(Dispatchers.IO)
    .collectLatest { StateEffect(handler, it as StatusEvent) }
