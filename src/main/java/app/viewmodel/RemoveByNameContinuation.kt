/*
 * Resets the action state to idle, then removes the named profile, rethrowing its failure.
 */
package app.viewmodel

import app.ui.compose2.IdleState

class RemoveByNameContinuation(
    private val owner: ProfileNameViewModel,
    private val name: String
) {
    suspend fun run(): Any? {
        owner.actionState.value = IdleState
        return owner.profileRepository.removeByName(name).getOrThrow()
    }
}
