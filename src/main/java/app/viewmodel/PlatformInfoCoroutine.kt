/*
 * Fetches platform info from the session's API and emits it, converted by toUiState, as one value
 * into the given collector.
 */
package app.viewmodel

import app.util.toUiState
import app.ui.compose2.UiState
import kotlinx.coroutines.flow.FlowCollector

class PlatformInfoCoroutine(
    private val viewModel: SessionViewModel,
    private val collector: FlowCollector<UiState>
) {
    suspend operator fun invoke() {
        val api = viewModel.api
        val response = api.platformInfo(184, "ANDROID")
        val dto = response.toUiState()
        collector.emit(dto)
    }
}
