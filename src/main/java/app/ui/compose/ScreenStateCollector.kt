/*
 * Watches a Compose-state reading and, for each new value, writes it into calculation and then
 * calls showSortByDropdown.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

internal class ScreenStateCollector(
    private val showFileTypeDropdown: () -> Boolean,
    private val calculation: MutableState<Boolean>,
    private val showSortByDropdown: () -> Unit,
) {
    internal suspend fun collect(scope: CoroutineScope) {
        // snapshotFlow reruns the lambda when state it reads changes and emits only distinct
        // values; catch swallows upstream errors and ends the flow.
        snapshotFlow {
            showFileTypeDropdown()
        }.catch { }.collect { value ->
            calculation.value = value
            showSortByDropdown()
        }
    }
}
