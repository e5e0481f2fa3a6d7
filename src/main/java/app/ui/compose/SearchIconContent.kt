package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The icon follows searchActive.
 */
class SearchIconContent(val searchActive: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // true shows the Close icon and false shows the Search icon.
        if (this.searchActive.value) {
            Icon(Icons.Filled.Close, Icons.Filled.Close.name)
        } else {
            Icon(Icons.Filled.Search, Icons.Filled.Search.name)
        }
    }
}
