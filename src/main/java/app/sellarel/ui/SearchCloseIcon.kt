package app.sellarel.ui

import androidx.compose.material.icons.Icons

import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Shows a Close icon while search is active and a Search icon otherwise. searchActive must hold a
 * Boolean.
 */
class SearchCloseIcon(
    val searchActive: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (searchActive.value) {
            Icon(Icons.Filled.Close, Icons.Filled.Close.name)
        } else {
            Icon(Icons.Filled.Search, Icons.Filled.Search.name)
        }
    }
}
