/*
 * Marks the owner's uiState as ResourceLoading, loads the key from the owner's repository, then
 * sets uiState to toResourceState of that result.
 */
package app.viewmodel

import app.state.toResourceState
import app.viewmodel.ResourceViewModel

class StateFlowUpdater(
    private val owner: ResourceViewModel,
    private val key: String
) {
    suspend operator fun invoke() {
        val stateFlow = owner.uiState
        stateFlow.value = ResourceLoading
        val result = owner.repository.load(key)
        stateFlow.value = toResourceState(result)
    }
}
