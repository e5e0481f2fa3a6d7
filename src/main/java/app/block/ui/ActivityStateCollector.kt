/*
 * Watches state through snapshotFlow and hands each new value to TakeABreakNavigator of kind 0.
 * That collector opens the take-a-break screen and finishes activity once an error or content
 * result arrives.
 */
package app.block.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshotFlow
import app.device.IndexedSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class ActivityStateCollector(
    private val state: () -> Any,
    private val activity: ComponentActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only when the read value changes by equality, and catch covers
        // failures upstream of it, not ones thrown inside the navigator.
        snapshotFlow(state).catch(
            IndexedSuspendLambda(3, null, 5) as suspend FlowCollector<Any>.(Throwable) -> Unit
        ).collect(TakeABreakNavigator(activity, 0))
    }
}
