package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Shows a close icon while expandedState holds true and a search icon otherwise.
 */
class SearchToggleIconContent(val expandedState: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (this.expandedState.value) {
            Icon(Icons.Filled.Close, Icons.Filled.Close.name)
        } else {
            Icon(Icons.Filled.Search, Icons.Filled.Search.name)
        }
    }
}
