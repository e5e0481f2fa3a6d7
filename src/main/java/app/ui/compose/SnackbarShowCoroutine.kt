package app.ui.compose

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.snapshotFlow
import app.R
import app.ui.compose2.ErrorResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class SnackbarShowCoroutine(
    private val label: () -> Any?,
    private val hostState: SnackbarHostState,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val source = snapshotFlow { label() }
        // collectLatest cancels the running body when a new label arrives, so only the newest
        // label's snackbar keeps going.
        source.catch { }
            .collectLatest { state ->
                // A failed request shows its message (or the generic server error); other states
                // show nothing.
                if (state is ErrorResult) {
                    hostState.showSnackbar(state.error.message ?: context.getString(R.string.ls_get_server_error))
                }
            }
    }
}
