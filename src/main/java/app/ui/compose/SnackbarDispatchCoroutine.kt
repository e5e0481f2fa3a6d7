/*
 * Runs SnackbarShowCoroutine on Dispatchers.IO with the same four arguments.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SnackbarDispatchCoroutine(
    private val label: () -> Any?,
    private val hostState: SnackbarHostState,
    private val context: Context,
    private val onAction: () -> Unit = {},
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // invoke suspends until that collection ends or the caller is cancelled.
        withContext(Dispatchers.IO, SnackbarShowCoroutine(label, hostState, context, onAction))
    }
}
