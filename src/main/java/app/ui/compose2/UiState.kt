package app.ui.compose2

/** What a screen shows for a load: a spinner, nothing, the content, or an error. */
sealed interface UiState

data object IdleState : UiState

data object EmptyState : UiState

data class ContentResult<out T>(val content: T) : UiState

data class ErrorResult(val error: Throwable) : UiState
