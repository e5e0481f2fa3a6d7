/*
 * Resets the UI state to IdleState, then loads the selected legal page's text on the IO dispatcher
 * and publishes the loader's resulting state.
 */
package app.viewmodel

import app.ui.compose2.IdleState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadLegalCoroutine(
    private val viewModel: SignupViewModel
) {
    suspend fun run() {
        val uiState = viewModel.uiState
        uiState.value = IdleState
        val result = withContext(Dispatchers.IO) {
            LegalTextLoader(viewModel).run()
        }
        uiState.value = result
    }
}
