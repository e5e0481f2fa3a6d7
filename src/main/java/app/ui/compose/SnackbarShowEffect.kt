/*
 * Shows the stored message in the given snackbar host, suspending until the snackbar is dismissed
 * or times out.
 */
package app.ui.compose

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class SnackbarShowEffect(private val snackbarHostState: SnackbarHostState, private val str: String) {
    suspend fun CoroutineScope.invoke() {
        snackbarHostState.showSnackbar(message = str)
    }
}
