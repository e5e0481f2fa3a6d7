package app.block.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshotFlow
import app.device.IndexedSuspendLambda
import kotlinx.coroutines.CoroutineScope

class ActivityStateCollector(
    private val state: () -> Any,
    private val activity: ComponentActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits again each time a snapshot state read inside state changes.
        L7.B_2(
            snapshotFlow(state),
            IndexedSuspendLambda(3, null, 5),
            0
        ).collect(TakeABreakNavigator(activity, 0))
    }
}
