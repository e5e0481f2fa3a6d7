/*
 * Resets the action state to idle, then renames the keyed profile from its current name to the new
 * one, throwing if the repository fails.
 */
package app.viewmodel

import app.ui.compose2.IdleState

class SaveNameContinuation(
    private val owner: ProfileNameViewModel,
    private val profileKey: String,
    private val currentName: String
) {
    suspend fun run(newName: String): Any? {
        owner.actionState.value = IdleState
        return owner.nameRepository.updateName(profileKey, currentName, newName).getOrThrow()
    }
}
