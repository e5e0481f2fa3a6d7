/*
 * Shows a snackbar once a UI result arrives: the given message followed by a done callback on
 * content, or a localised error text on error.
 */
package app.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.util4.getErrorMessageResId
import app.util4.parseErrorCode
import app.ui.compose2.ContentResult
import app.ui.compose2.UiState
import app.ui.compose2.ErrorResult

suspend fun showErrorSnackbarEffect(
    result: UiState,
    snackbarHostState: SnackbarHostState,
    message: String,
    onDoneState: State<() -> Unit>,
    context: Context
) {
    // Any other UiState shows nothing.
    when (result) {
        is ContentResult<*> -> {
            snackbarHostState.showSnackbar(message)
            // The lambda is read from State only after the snackbar closes, so the latest callback
            // runs.
            onDoneState.value.invoke()
        }
        is ErrorResult -> {
            // An error with a null message shows no snackbar.
            result.error.message?.let {
                val errorMessageResId = parseErrorCode(it).getErrorMessageResId()
                snackbarHostState.showSnackbar(context.getString(errorMessageResId))
            }
        }
        else -> Unit
    }
}
