package app.block.ui

import app.ui.compose.UsageActionHandler
import androidx.compose.runtime.snapshotFlow
import app.device.IndexedSuspendLambda
import app.settings.ui.SettingsActionLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.Continuation

class BlockStateCollector(
    private val state: () -> Any,
    private val consumer: (Any, Continuation<Any>) -> Any,
    private val action: () -> Any,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emits again whenever a state read through the lambda changes, and each value goes to the
        // handler with consumer and action.
        snapshotFlow(SettingsActionLambda(state, 18)).catch(
            IndexedSuspendLambda(3, null, 6) as suspend FlowCollector<Any>.(Throwable) -> Unit
        ).collect(UsageActionHandler(consumer, action, 19))
    }
}
