package app.viewmodel

import app.model.SellaRel
import app.ui.compose2.EmptyState
import app.util.toUiState
import kotlinx.coroutines.flow.first

internal class LoadAndScheduleLambda(
    private val viewModel: SellaRelViewModel2,
    private val profile: SellaRel,
) {
    suspend operator fun invoke() {
        val profile = this.profile
        with(viewModel) {
            rulesState.value = EmptyState
            val result = runCatching {
                // A profile without an id is looked up as -1L, and only its current locks are read
                // once.
                val sellaRelWithLocks =
                    alarmRepository.observeSellaRelWithLocks(profile.id ?: -1L)
                        .first()
                // Old alarms are cancelled before the profile is deleted, and a failure in either
                // step ends up in rulesState.
                sellaRelWithLocks?.scheduledLocks?.forEach { alarmRule ->
                    alarmScheduler.cancelAlarms(alarmRule)
                }
                tertiaryRepository.deleteSellaRel(profile)
            }
            rulesState.value = result.toUiState()
        }
    }
}
