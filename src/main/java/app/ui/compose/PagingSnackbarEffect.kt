package app.ui.compose

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import androidx.paging.LoadState
import kotlinx.coroutines.flow.filterIsInstance

/**
 * snapshotFlow turns reads of the paging load state into a flow; a failed load shows errorText in
 * the snackbar host.
 */
suspend fun PagingSnackbarEffect(
    footerRef: LazyPagingItems<*>,
    lastItemRef: MutableState<List<Any?>>,
    snackbarHostState: SnackbarHostState,
    errorText: String,
)
{
    // Each failed load of the alerts list shows the error text once.
    snapshotFlow { footerRef.loadState.refresh }
        .filterIsInstance<LoadState.Error>()
        .collect { snackbarHostState.showSnackbar(errorText) }
}
