/*
 * Turns the state of two list trackers into snapshot flows, runs them through a chain of flow
 * stages, and stores each Int that comes out into a shared long holder. The caller stays suspended
 * while the combined flow keeps emitting.
 */
package app.usage.ui

import androidx.compose.runtime.snapshotFlow
import app.common.FlowAdapter
import app.action.NoOpSuspendContinuation
import app.flow.RetryFlowInput
import app.ui.compose2.LazyListTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.internal.Ref

internal class CollectUsageSuspend(
    private val activeAlerts: LazyListTracker,
    private val selectedFilter: LazyListTracker,
    private val holder: Ref.LongRef
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val existingAlert = snapshotFlow(SafeIntGetter(scope, activeAlerts, 0))
        val triple =
            FlowAdapter(existingAlert, 5)
        val intGetter = snapshotFlow(SafeIntGetter(scope, selectedFilter, 1))
        val value =
            FlowAdapter(intGetter, 5)
        val retry = RetryFlowInput(3, null, 5)
        val transform = L7.h0_2(triple, value, retry, 0)
        val transform2 = L7.B_2(transform, NoOpSuspendContinuation(3, null, 16), 0)
        // This local shadows the holder property but wraps the same Ref that was passed to the
        // constructor.
        val holder = StoreIntSuspend(holder)
        transform2.collectLatest(holder)
    }
}
