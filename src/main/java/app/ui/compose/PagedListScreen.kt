/*
 * Lays out a paged list inside the given padding, starts it at the top, and shows a dialog while a
 * shared flag is set. Every callback and state is handed on to PagedListContent, which supplies
 * the LazyColumn's items.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.ui.compose2.DialogHelper
import kotlinx.coroutines.CoroutineScope

class PagedListScreenContent<T : Any>(
    val selectedItem: Long,
    val scope: CoroutineScope,
    val context: Context,
    val snackbarHostState: SnackbarHostState,
    val selection: MutableState<Boolean>,
    val showDialog: MutableState<Boolean>,
    val errorMessage: MutableState<String>,
    val isRefreshing: MutableState<Boolean>,
    val secondaryState: MutableState<Boolean>,
    val pagingItems: LazyPagingItems<T>,
    val itemId: String,
    val onOpenItem: () -> Unit,
    val onEdit: () -> Unit,
    val onDelete: () -> Unit,
    val onFavorite: () -> Unit,
    val onSwipe: () -> Unit,
    val onSelectionChange: (T) -> Unit,
    val onShare: (T) -> Unit,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val listState = rememberLazyListState()
        // Keyed on Unit, so this runs once when the screen enters composition and not on each
        // recomposition.
        LaunchedEffect(Unit) {
            listState.scrollToItem(0)
        }

        val modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
        LazyColumn(
            modifier = modifier,
            state = listState,
            content = remember(
                onOpenItem, onEdit, onDelete, context, onSelectionChange, scope, itemId,
                onFavorite, selectedItem, onSwipe, selection, pagingItems, onShare
            ) {
                PagedListContent(
                    selectedItem, scope, context, snackbarHostState, showDialog, errorMessage,
                    isRefreshing, selection, secondaryState, pagingItems, itemId, onOpenItem,
                    onEdit, onDelete, onFavorite, onSwipe, onSelectionChange, onShare
                )
            }
        )
        // The lambda clears the flag, which removes the dialog on the next recomposition.
        if (showDialog.value) DialogHelper { showDialog.value = false }
    }
}
