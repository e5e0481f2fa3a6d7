package app.sellarel.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** One row of a lazy list, drawn in the item's scope; callers run it with invoke(scope). */
interface ItemContent {
    @Composable
    fun LazyItemScope.Content()

    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) { Content() }
}
