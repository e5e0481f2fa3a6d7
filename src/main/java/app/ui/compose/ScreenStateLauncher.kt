/*
 * Runs ScreenStateCollector's collection on the IO dispatcher, passing its three members through
 * unchanged.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScreenStateLauncher (
    private val showFileTypeDropdown: () -> Boolean,
    private val calculation: MutableState<Boolean>,
    private val showSortByDropdown: () -> Unit,
) {
    internal suspend fun launch(scope: CoroutineScope) {
        // withContext suspends the caller until the collection finishes, which happens only when
        // the flow completes or the coroutine is cancelled.
        withContext(Dispatchers.IO) {
            ScreenStateCollector(showFileTypeDropdown, calculation, showSortByDropdown).collect(this)
        }
    }
}
