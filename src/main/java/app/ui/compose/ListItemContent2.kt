/*
 * Renders one lazy-list row through FileTypeItems.FileTypeItem, passing the stored items, list
 * state, selection callback and a shared Boolean flag.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.settings.ui.FileTypeItems
import app.lock.model.ExportType
import app.ui.screens.StateUpdateLambda

class ListItemContent2(private val items: ExportType, private val listState: YearMonthList, private val onItemSelect: (FileType) -> Unit, private val mutableState: MutableState<kotlin.Boolean>) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        val modifier = with(lazyItemScope){
            // animateItem is only reachable inside LazyItemScope, which is why the scope is passed
            // in; it animates the row's appearance, removal and moves.
            Modifier.animateItem()
        }
        // Reading the value during composition makes the row recompose whenever the shared flag
        // changes.
        val value = mutableState.value
        val stateUpdateLambda = remember { StateUpdateLambda(5, mutableState) }
        FileTypeItems.FileTypeItem(this.items, this.listState, value, stateUpdateLambda, modifier, this.onItemSelect)
    }
}
