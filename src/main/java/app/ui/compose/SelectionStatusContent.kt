package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R

/** Title of the app picker's top bar: the query field while searching, else the selection count. */
class SelectionStatusContent(
    val onDismiss: () -> String,
    val onSelect: (String) -> Unit,
    val selectedItems: SnapshotStateList<*>,
    val loadingState: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (this.loadingState.value) {
            // When loadingState holds true, the full-width query field replaces the selection
            // text.
            AppNameScreens.AppNameQueryField(this.onDismiss, this.onSelect, Modifier.fillMaxWidth())
        } else {
            val snapshotStateList = this.selectedItems
            // An empty selection shows a string resource. Otherwise the count is formatted, so
            // three items give "3 selected".
            if (snapshotStateList.isEmpty()) {
                Text(stringResource(R.string.empty_selection))
            } else {
                Text(snapshotStateList.size.toString() + " selected")
            }
        }
    }
}
