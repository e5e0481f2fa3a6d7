/*
 * Puts the break profile list in a lazy column that fills its parent. innerPadding shrinks the
 * viewport, while 16 dp of horizontal content padding and 16 dp gaps space the items.
 */
package app.sellarel.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.model.BreakProfile

/**
 * List of break profiles. Every state and callback goes unchanged to sellaRelListContent, which
 * builds the items.
 */
@Composable
private fun PagedListContent(
    listState: MutableState<Boolean>,
    selectionState: MutableState<Boolean>,
    uiState: State<Boolean>,
    items: LazyPagingItems<BreakProfile>,
    isRefreshing: Boolean,
    innerPadding: PaddingValues,
    onClick: (BreakProfile) -> Unit,
    context: android.content.Context,
    clear: (BreakProfile) -> Unit,
    launch: (BreakProfile) -> Unit,
) {
    // spacedBy adds 16 dp only between items, not before the first or after the last.
    LazyColumn(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Arguments are positional and in a different order from this function's parameters.
        // onClick, clear and launch share one type, as do listState and selectionState, so
        // swapping either group would still compile. Every parameter except innerPadding is passed
        // on.
        sellaRelListContent(
            context,
            listState,
            selectionState,
            uiState,
            items,
            onClick,
            clear,
            launch,
            isRefreshing,
        )
    }
}
