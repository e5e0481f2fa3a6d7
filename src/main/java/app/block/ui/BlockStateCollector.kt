/*
 * Derives a value from state with SettingsActionLambda of kind 18 and observes it through
 * snapshotFlow. It is routed with IndexedSuspendLambda of kind 6 through L7.B_2 and collected by a
 * UsageActionHandler built from consumer and action.
 */
package app.block.ui

import app.ui.compose.UsageActionHandler
import androidx.compose.runtime.snapshotFlow
import app.device.IndexedSuspendLambda
import app.settings.ui.SettingsActionLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class BlockStateCollector(
    private val state: () -> Any,
    private val consumer: (Any, Continuation<Any>) -> Any,
    private val action: () -> Any,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // consumer takes a value and a Continuation, the outward shape of a suspend function, and
        // is only passed on to the handler here.
        L7.B_2(
            snapshotFlow(SettingsActionLambda(state, 18)),
            IndexedSuspendLambda(3, null, 6),
            0
        ).collect(UsageActionHandler(consumer, action, 19))
    }
}
