package app.util

import app.ui.compose2.ContentResult
import app.ui.compose2.ErrorResult
import app.ui.compose2.UiState

/** A finished load as a screen shows it: its value, or its error. */
fun <T> Result<T>.toUiState(): UiState = fold(onSuccess = { ContentResult(it) }, onFailure = { ErrorResult(it) })
