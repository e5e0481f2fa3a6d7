/*
 * Renders one row of a paged list as a ListItem with a shared headline and trailing actions. Every
 * constructor value is only forwarded to PagingItemActions, which is rebuilt on each composition
 * of the trailing slot.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.paging.compose.LazyPagingItems

class PagingListItemLambda(
    private val onClick: () -> Unit,
    private val color: Long,
    private val onEdit: () -> Unit,
    private val context: Context,
    private val items: LazyPagingItems<*>,
    private val selectedId: MutableState<*>,
    private val expanded: MutableState<Boolean>,
    private val checked: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A transparent container lets whatever is behind the row show through.
        val colors = ListItemDefaults.colors(containerColor = Color.Transparent)
        ListItem(
            headlineContent = ComposableLambdas.headline,
            modifier = with(scope) { Modifier.animateItem() },
            trailingContent = {
                PagingItemActions(onClick, color, onEdit, context, scope, items, selectedId, expanded, checked)()
            },
            colors = colors,
        )
    }
}
