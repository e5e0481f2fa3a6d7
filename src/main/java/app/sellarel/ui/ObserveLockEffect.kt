/*
 * Calls onChange on the main dispatcher only when the status is a ContentResult; every other
 * UiState is ignored.
 */
package app.sellarel.ui

import app.ui.compose2.ContentResult
import app.ui.compose2.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ObserveLockEffect(
    status: UiState,
    onChange: () -> Unit,
) {
    when (status) {
        is ContentResult<*> -> {
            withContext(Dispatchers.Main) {
                onChange()
            }
        }

        else -> Unit
    }
}
