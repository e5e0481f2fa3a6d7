/*
 * Builds the row for one paged reminder in a lazy list: an elevated card whose click goes through
 * ClickLambda and whose contents come from ReminderCardContent. The class holds the callbacks and
 * shared states, so each Item call needs only an index. expandedState goes both to the card's
 * click and to the lock cards as selectedItem, and showDetails is passed as collapsed, so its true
 * value hides the locks.
 */
package app.sellarel.ui

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.model.SellaRelWithLocks
import app.model.ScheduledLock
import app.missions.ui.ClickLambda

class ReminderListItem(
    private val context: Context,
    private val expandedState: MutableState<Boolean>,
    private val showDetails: MutableState<Boolean>,
    private val listState: State<Any?>,
    private val items: LazyPagingItems<SellaRelWithLocks>,
    private val onClick: (SellaRelWithLocks) -> Unit,
    private val onEdit: (ScheduledLock) -> Unit,
    private val onDelete: (ScheduledLock) -> Unit,
    private val darkTheme: Boolean
) {

    @Composable
    fun LazyItemScope.Item(
        index: Int
    ) {
        // The item may be null while its page is still loading, and ReminderCardContent then shows
        // an empty header; reading by index also tells paging that this position was accessed.
        val item = items[index]
        // animateItem animates the row's placement in the list, while animateContentSize animates
        // its height as the lock list appears or disappears.
        Column(
            modifier = Modifier
                .fillParentMaxWidth(1f)
                .animateItem()
                .animateContentSize(),
        ) {
            ElevatedCard(
                onClick = ClickLambda(
                    reminder = item,
                    context = context,
                    onItemClick = onClick::invoke,
                    expandedState = expandedState
                ),
                colors = CardDefaults
                    .elevatedCardColors(
                        containerColor = if (darkTheme) Color(0xFF303136) else Color.Unspecified
                    )
                , modifier = Modifier
                    .padding(1.dp)
            ) {
                // onEdit becomes the handler for lock clicks and onDelete the lock action.
                ReminderCardContent(
                    reminder = item,
                    darkTheme = darkTheme,
                    collapsed = showDetails,
                    context = context,
                    onItemClick = onEdit,
                    selectedItem = expandedState,
                    onAction = onDelete,
                    listState = listState
                )
            }
        }

    }
}
