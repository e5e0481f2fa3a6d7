/*
 * Watches the value returned by onGetEvent through a snapshot flow and hands each change to
 * SnackbarEffect. The flow emits only when the read value differs from the previous one.
 */
package app.sellarel.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.snapshotFlow
import app.action.NoOpSuspendContinuation
import app.coroutines.ImportantMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

internal suspend fun CoroutineScope.SnackbarEventCollector2(
    onPermissionGranted: () -> Unit,
    onGetEvent: () -> ImportantMessage?,
    snackbarHostState: SnackbarHostState
) {
    snapshotFlow(onGetEvent)
        .onCompletion(NoOpSuspendContinuation(3, null, 26))
        .flowOn(Dispatchers.IO)
        .collectLatest {
            SnackbarEffect(onPermissionGranted, it, snackbarHostState)
        }
}
