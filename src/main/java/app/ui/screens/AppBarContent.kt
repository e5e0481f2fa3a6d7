package app.ui.screens

import app.ui.compose.PasswordFieldContent

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Top app bar content. Kind 0 builds its title with AppSearchBarContent and any other kind with
 * PasswordFieldContent. Both kinds share the expanded and search states.
 */
class AppBarContent(
    val titleContent: () -> Any?,
    val expandedState: MutableState<Boolean>,
    val searchState: MutableState<String>,
    val onNavigate: (Any?) -> Unit,
    val kind: Int,
) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val content = this.titleContent
                val expanded = this.expandedState
                val search = this.searchState
                // While expanded is true, the navigation slot holds a toggle button. Otherwise
                // it stays empty.
                val navigationIcon: @Composable () -> Unit = if (expanded.value) {
                    // IconButtonContent takes the search state first and the expanded state
                    // second, the reverse of the field order here.
                    IconButtonContent(search, expanded, 0)
                } else {
                    {}
                }
                val navigate = this.onNavigate
                // TopBarActions gets its arguments in a different order than in the default
                // branch.
                TopAppBar(
                    title = AppSearchBarContent(expanded, search) { content() as String },
                    navigationIcon = navigationIcon,
                    actions = { TopBarActions(navigate, content, expanded, search)(this) },
                )
            }
            // Every kind other than 0 lands here.
            else -> {
                val content2 = this.titleContent
                val expanded2 = this.expandedState
                val search2 = this.searchState
                val navigationIcon2: @Composable () -> Unit = if (expanded2.value) {
                    IconButtonContent(search2, expanded2, 1)
                } else {
                    {}
                }
                val navigate2 = this.onNavigate
                TopAppBar(
                    title = { PasswordFieldContent({ content2() as SnapshotStateList<*> }, expanded2, search2) },
                    navigationIcon = navigationIcon2,
                    actions = { TopBarActions(content2, expanded2, search2, navigate2)(this) },
                )
            }
        }
    }
}
