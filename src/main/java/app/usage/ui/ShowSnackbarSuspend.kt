/*
 * Suspend block that shows a snackbar with the given message. showSnackbar suspends until the
 * snackbar is dismissed or acted on.
 */
package app.usage.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

internal class ShowSnackbarSuspend(
    private val snackbarHostState: SnackbarHostState,
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(message)
    }
}
