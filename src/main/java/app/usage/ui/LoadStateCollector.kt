/*
 * Clears the refreshing flag once a refresh fails, or once both the combined and the source
 * refresh are idle; it never sets the flag to true.
 */
package app.usage.ui

import androidx.compose.runtime.MutableState
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun LoadStateCollector(
    flow: Flow<CombinedLoadStates>,
    isRefreshing: MutableState<Boolean>
) {
    flow.collectLatest {
        when {
            it.refresh is LoadState.Error -> isRefreshing.value = false

            it.refresh is LoadState.NotLoading && it.source.refresh is LoadState.NotLoading -> isRefreshing.value = false
        }
    }
}
