package app.ui.compose

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import app.action.NoOpSuspendContinuation

/**
 * snapshotFlow turns reads of the footer paging state into a flow. Each emission goes to
 * ItemListHolder with the last-item state, snackbar host and error text.
 */
suspend fun PagingSnackbarEffect(
    footerRef: LazyPagingItems<*>,
    lastItemRef: MutableState<String?>,
    snackbarHostState: SnackbarHostState,
    errorText: String,
)
{
    L7.B_2(
        L7.r0_2.n(
            snapshotFlow(LoadPagingAction(footerRef, 0))
        ),
        NoOpSuspendContinuation(3, null, 7),
        0
    )
        .collect(
            ItemListHolder(
                0,
                lastItemRef,
                snackbarHostState,
                errorText
            )
        )
}
