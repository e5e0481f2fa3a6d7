package app.ui.compose

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.snapshotFlow
import app.action.LambdaAction
import app.action.NoOpSuspendContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SnackbarShowCoroutine(
    private val label: () -> Any?,
    private val hostState: SnackbarHostState,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val source = snapshotFlow(LambdaAction(label, 15))
        // collectLatest cancels the running body when a new label arrives, so only the newest
        // label's snackbar keeps going.
        L7.B_2(source, NoOpSuspendContinuation(3, null, 6), 0)
            .collectLatest(SnackbarShowCoroutineBody(hostState, context, null))
    }
}
