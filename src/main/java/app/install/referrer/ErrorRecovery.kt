package app.install.referrer

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import app.ui.compose2.ErrorResult
import app.ui.compose2.UiState
import app.util.toUiState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException

/** Logs the failure and falls back to empty preferences. */
internal suspend fun ErrorRecovery(collector: FlowCollector<Preferences>, cause: Throwable) {
    Log.e(
        "FirebaseSessionsRepo",
        "Error reading stored session data.",
        cause
    )
    // Collectors get empty preferences in place of the error, so reading goes on with defaults.
    collector.emit(emptyPreferences())
}

/** Emits the failure wrapped in an [ErrorResult]. */
internal suspend fun EmitErrorState(collector: FlowCollector<ErrorResult>, cause: Throwable) {
    collector.emit(ErrorResult(cause))
}

/** Emits the failure as a [UiState] unless the flow was cancelled. */
internal suspend fun EmitFailureResult(collector: FlowCollector<UiState>, cause: Throwable) {
    // Cancellation is not reported as a failure result.
    if (cause !is CancellationException) {
        // runCatching turns the rethrown cause into a failed Result holding that same cause.
        collector.emit(runCatching<Nothing> { throw cause }.toUiState())
    }
}
