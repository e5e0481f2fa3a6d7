/*
 * Puts dialog defaults into theme state, refreshes through the auth repository with the stored
 * token, name and email, then shows the mapped result.
 */
package app.viewmodel

import app.mapper.toUiState
import app.state.DialogDefaults
import kotlinx.coroutines.flow.first

class AppSourceSwitchMap(private val viewModel: AccountViewModel) {
    suspend operator fun invoke() {
        viewModel.themeState.value = DialogDefaults
        // first() takes one settings emission and stops collecting.
        val settings = viewModel.settingsStore.flow().first()
        val token = settings.accessToken
        val name = viewModel.nameState.value
        val email = viewModel.emailState.value
        val result = viewModel.authRepository.refresh(token, name, email)
        viewModel.themeState.value = result.toUiState()
    }
}
