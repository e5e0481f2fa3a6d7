/*
 * Builds the content of a lazy list in two sections, and implements (LazyListScope) -> Unit so an
 * instance can be passed directly where a lazy list expects its content lambda. Each section
 * starts with a sticky header that stays pinned while its rows scroll. The first section holds the
 * filtered selected items, or a placeholder when there are none, and the second holds all filtered
 * installed items. Both sections draw their rows through SelectableItemRenderer with the same
 * selection list, callbacks and context; they differ only in source list, key mappers and
 * keyPrefix.
 */
package app.sellarel.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.data2.NavArgumentFunction
import app.ui.screens.IndexedItemMapper

internal class AppListBuilder(
    private val filteredSelectedInstalledItems: State<List<Any>>,
    private val selectedApps: SnapshotStateList<Any>,
    private val onCheckApp: (Any) -> Unit,
    private val onUncheckApp: (Any) -> Unit,
    private val context: Context,
    private val filteredInstalledItems: State<List<Any>>
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override operator fun invoke(lazyList: LazyListScope) {
        lazyList.stickyHeader(key = "selected", contentType = "Selected", content = ContextProvider.selectedHeader)
        // An empty selection still gets one placeholder row, so the selected header is never
        // followed by nothing.
        if (filteredSelectedInstalledItems.value.isEmpty()) {
            lazyList.item(key = "selectedInstalledItemsEmpty", contentType = "SelectedInstalledItemsEmpty", content = ContextProvider.selectedEmptyItem)
        } else {
            // One read of the state feeds count, key and contentType, so all three describe the
            // same list.
            val source = filteredSelectedInstalledItems.value
            lazyList.items(
                count = source.size,
                key = IndexedItemMapper(NavArgumentFunction(14), source, 2),
                contentType = IndexedItemMapper(NavArgumentFunction(15), source, 3)
            ) { index ->
                SelectableItemRenderer(
                    installedItems = source,
                    selectedApps = selectedApps,
                    onCheckApp = onCheckApp,
                    onUncheckApp = onUncheckApp,
                    context = context,
                    showAddRemoveAll = filteredSelectedInstalledItems,
                    keyPrefix = 0
                )(this, index)
            }
        }
        lazyList.stickyHeader(key = "list", contentType = "List", content = ContextProvider.listHeader)
        val source = filteredInstalledItems.value
        lazyList.items(
            count = source.size,
            key = IndexedItemMapper(NavArgumentFunction(16), source, 4),
            contentType = IndexedItemMapper(NavArgumentFunction(17), source, 5)
        ) { index ->
            SelectableItemRenderer(
                installedItems = source,
                selectedApps = selectedApps,
                onCheckApp = onCheckApp,
                onUncheckApp = onUncheckApp,
                context = context,
                showAddRemoveAll = filteredInstalledItems,
                keyPrefix = 1
            )(this, index)
        }
    }
}
