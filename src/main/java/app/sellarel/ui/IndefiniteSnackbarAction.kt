package app.sellarel.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

/**
 * EffectContext: UI (Compose).
 * Shows an indefinite snackbar with an action and triggers callback on action result.
 * The snackbar is only shown when [label] returns exactly false.
 */
private suspend fun IndefiniteSnackbarAction(
    label: () -> Boolean?,
    snackbarHostState: SnackbarHostState,
    message: String,
    actionLabel: String?,
    onResult: (Boolean) -> Unit
) {
    // A null from label skips the snackbar.
    val state = label() ?: return
    // True also skips it, so only false shows it.
    if (state) return
    // Indefinite never times out. This suspends until the action or dismiss button is used.
    when (
        snackbarHostState.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            withDismissAction = true,
            duration = SnackbarDuration.Indefinite
        )
    ) {
        SnackbarResult.ActionPerformed -> onResult(true)
        // Dismissal never calls onResult, so onResult only receives true.
        SnackbarResult.Dismissed -> Unit
    }
}
