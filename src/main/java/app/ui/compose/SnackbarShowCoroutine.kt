package app.ui.compose

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.snapshotFlow
import app.R
import app.ui.compose2.ContentResult
import app.ui.compose2.ErrorResult
import app.util4.getErrorMessageResId
import app.util4.parseErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class SnackbarShowCoroutine(
    private val label: () -> Any?,
    private val hostState: SnackbarHostState,
    private val context: Context,
    private val onAction: () -> Unit = {},
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val source = snapshotFlow { label() }
        // collectLatest cancels the running body when a new label arrives, so only the newest
        // label's snackbar keeps going.
        source.catch { }
            .collectLatest { state ->
                // A failed request shows the message of the server's error code (or the generic
                // server error when no code came back); a done one shows the server's message, then
                // onAction runs (the page leaves). Other states show nothing.
                if (state is ErrorResult) {
                    hostState.showSnackbar(state.error.message?.let { context.getString(parseErrorCode(it).getErrorMessageResId()) }
                        ?: context.getString(R.string.ls_get_server_error))
                } else if (state is ContentResult<*>) {
                    // the server's message (the call's value, or the first of its pair)
                    state.content.let { if (it is Pair<*, *>) it.first else it }?.let { hostState.showSnackbar(it.toString()) }
                    withContext(Dispatchers.Main) { onAction() }
                }
            }
    }
}
