/*
 * Copies each emission of a flow of id strings and Mission sets into two Compose states.
 * collectLatest cancels unfinished handling when a newer pair arrives.
 */
package app.dashboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

private suspend fun flowStateCollector(
    selectedAppsResultFlow: Flow<Pair<Set<String>, Set<Mission>>>,
    selectedMissionsUIModels: MutableState<Set<Long>>,
    selectedMissionsDBModels: MutableState<Set<Mission>>
) {
    selectedAppsResultFlow.collectLatest {
        // Ids that are not numbers are dropped, so {"3","x","12"} becomes {3L, 12L}.
        selectedMissionsUIModels.value = it.first.mapNotNullTo(mutableSetOf()) {
            it.toLongOrNull()
        }
        selectedMissionsDBModels.value = it.second
    }
}
