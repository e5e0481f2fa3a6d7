package app.state

import app.ui.compose2.ContentResult
import app.ui.compose2.ErrorResult
import app.ui.compose2.UiState

/** A finished load as screen state: the value as content, or the failure as an error. */
fun <T> Result<T>.toUiState(): UiState = fold({ ContentResult(it) }, { ErrorResult(it) })
