/*
 * Adds items to a LazyListScope: an error item when filteredItems is empty, then up to four image
 * items, then a count label when remainedItemCount is positive.
 */
package app.sellarel.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import kotlin.math.min

class FilteredItemsRow(
    private val remainedItemCount : Int,
    private val filteredItems : State<SnapshotStateList<LockAction>>,
    private val context : Context,
    private val showAll : Boolean,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.apply {
            if (filteredItems.value.isEmpty()) {
                item {
                    ErrorContent()
                }
            }

            // At most four items are shown, the rest is summed up in a count label
            val min = min(4, filteredItems.value.size)
            // The keys are the indices 0 to min - 1, so items are identified by position. An empty
            // list gives zero items, which leaves only ErrorContent.
            items(min, key = { it }) { index ->
                ImageItem(context, showAll, filteredItems)(this, index, Modifier)
            }

            // remainedItemCount comes from the caller and is not derived from filteredItems here.
            if (remainedItemCount > 0) {
                item("remainedItemCount") {
                    PlusCountLabel(remainedItemCount)
                }
            }
        }
    }
}
