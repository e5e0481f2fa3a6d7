/*
 * Shows IdleState while the HTML is fetched on IO, then shows the result.
 */
package app.viewmodel

import app.ui.compose2.IdleState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WebViewModel.loadState() {
    uiState.value = IdleState
    uiState.value = withContext(Dispatchers.IO) {
        fetchHtml()
    }
}
