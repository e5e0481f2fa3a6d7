/*
 * Turns whatever flowProvider reads from snapshot state into a snapshot flow and passes each new
 * value to a NotificationHandler built from the context; invoke stays suspended until its
 * coroutine is cancelled.
 */
package app.sellarel.ui

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import app.action.NoOpSuspendContinuation
import app.ui.compose.NotificationHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion

class ContextStateCollector(
    private val flowProvider: Function0<*>,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow(flowProvider)
            .onCompletion(NoOpSuspendContinuation(3, null, 29))
            .collect(NotificationHandler(context, 6))
    }
}
