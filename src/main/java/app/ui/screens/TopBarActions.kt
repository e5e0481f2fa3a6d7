/*
 * Builds the action row of a top bar. It has a search button that toggles the shared searchState
 * and queryState, and a done button that hands a value from selectedAppsSource to
 * onSelectionChange. The two public constructors differ only in argument order, and that order
 * selects the variant: callback-last gives kind 1 and callback-first gives kind 0.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.compose.DoneIconContent2
import app.ui.compose.SearchIconContent

class TopBarActions private constructor(
    private val kind: Int,
    private val selectedAppsSource: () -> Any?,
    private val searchState: MutableState<Boolean>,
    private val queryState: MutableState<String>,
    private val onSelectionChange: (Any?) -> Unit,
) : @Composable (RowScope) -> Unit {
    constructor(
        selectedAppsSource: () -> Any?,
        searchState: MutableState<Boolean>,
        queryState: MutableState<String>,
        onSelectionChange: (Any?) -> Unit,
    ) : this(1, selectedAppsSource, searchState, queryState, onSelectionChange)

    constructor(
        onSelectionChange: (Any?) -> Unit,
        selectedAppsSource: () -> Any?,
        searchState: MutableState<Boolean>,
        queryState: MutableState<String>,
    ) : this(0, selectedAppsSource, searchState, queryState, onSelectionChange)

    @Composable
    override fun invoke(scope: RowScope) {
        if (kind == 0) {
            // With no keys, remember keeps one SearchToggleAction for as long as this call stays
            // in the composition. SearchToggleAction kind 1 expects the Boolean flag first, which
            // matches the order searchState, queryState.
            val toggleSearch = remember { SearchToggleAction(searchState, queryState, 1) }
            IconButton(
                onClick = toggleSearch,
                content = SearchIconContent(searchState) as @Composable () -> Unit,
            )
            // A new ProfileClickAction is built only when the callback or the source changes. Its
            // kind 0 forwards selectedAppsSource() unchanged and logs nothing.
            val onClickDone = remember(onSelectionChange, selectedAppsSource) {
                ProfileClickAction(onSelectionChange, selectedAppsSource, 0)
            }
            IconButton(
                onClick = onClickDone,
                content = DoneIcon.instance as @Composable () -> Unit,
            )
        } else {
            val toggleSearch = remember { SearchToggleAction(searchState, queryState, 3) }
            IconButton(
                onClick = toggleSearch,
                content = SearchIconContent(searchState) as @Composable () -> Unit,
            )
            // selectedAppsSource must yield a SnapshotStateList here, or the cast throws during
            // composition. That list instance keys the remembered action, and a click logs
            // alert_app_plus_save through ProfileClickAction kind 2.
            val appList = selectedAppsSource() as SnapshotStateList<*>
            val onClickDone = remember(appList) {
                ProfileClickAction(onSelectionChange, selectedAppsSource, 2)
            }
            IconButton(
                onClick = onClickDone,
                content = DoneIconContent2.instance as @Composable () -> Unit,
            )
        }
    }
}
