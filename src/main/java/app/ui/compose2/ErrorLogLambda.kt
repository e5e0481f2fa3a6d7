/*
 * Routes an error by kind: 0 passes it on as a failed result, 1 writes its stack trace to the log
 * repository, any other value sets the view-model state to false.
 */
package app.ui.compose2

import com.fenvarex.appdetox.qualitytime.MainActivity
import app.events2.SessionManager
import app.coroutines.AppHelpers

suspend fun logErrorLambda(kind: Int, cause: Throwable, activity: MainActivity?) {
    when (kind) {
        // runCatching around the throw yields a failed Result that holds cause.
        0 -> AppHelpers.onResult(runCatching { throw cause })
        1 -> {
            val addLogUseCase = SessionManager._addLogUseCase
            val errorMessage = "error while processing event : " + cause.stackTraceToString()
            addLogUseCase.logRepository.addLog(errorMessage)
        }
        else -> (activity as MainActivity).getViewModel().viewModelState.set(false)
    }
}
