package app.ui.components

import app.ui.compose2.ContentResult
import app.ui.compose2.EmptyState
import app.ui.compose2.ErrorResult
import app.ui.compose2.UiState

/**
 * A save or delete of the profile editor (SellaRelViewModel2): idle at IdleState, running at
 * EmptyState (its SaveSellaRelLambda and LoadAndScheduleLambda set it while they run), done at
 * ContentResult, failed at ErrorResult.
 */
typealias OperationState = UiState

val OperationState.isLoading: Boolean get() = this is EmptyState

val OperationState.isSuccess: Boolean get() = this is ContentResult<*>

val OperationState.errorMessage: String? get() = (this as? ErrorResult)?.error?.message
