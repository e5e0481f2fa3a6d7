/*
 * Builds a profile from the editor's current fields and saves it, showing EmptyState in
 * scheduleState while it runs and then the result.
 */
package app.viewmodel

import app.model.SellaRel
import app.ui.compose2.EmptyState
import app.util.toUiState

internal class SaveSellaRelLambda(private val viewModel: SellaRelViewModel2) {
    suspend operator fun invoke() {
        with(viewModel) {
            scheduleState.value = EmptyState
            // A thrown save error becomes a failed result instead of escaping the coroutine.
            val result = runCatching {
                // A saved id of -1 becomes null; the exit-penalty flag and the caller-reply and
                // contact fields are fixed values, and isDefault is kept from the loaded profile
                // or is false.
                val profile = SellaRel(
                    id = savedState.get<Long>("sellaRelId")
                        .run { if (this == -1.toLong()) null else this },
                    name = profileNameState.value,
                    permittedApps = permittedApps.toSet(),
                    exitPenalty = false,
                    exitPenaltyValue = durationState.value,
                    stopNotifications = lockedState.value,
                    autoBlockCalls = unlockState.value,
                    userAttemptToInvokeBlock = false,
                    autoReplyToCaller = false,
                    autoReplyMessage = null,
                    permittedContacts = null,
                    allowEditPermittedApps = enabledState.value,
                    icon = iconState.value,
                    isDefault = sellaRelIdFlow.value?.isDefault ?: false,
                )
                secondaryRepository.saveSellaRel(profile)
            }
            // A ContentResult here is what turns isProfileSaved true.
            scheduleState.value = result.toUiState()
        }
    }
}
