/*
 * Maps UI events to snackbars: errors show the string for the code parsed from the throwable's
 * message, notices show one fixed string.
 */
package app.ui.compose

import android.content.Context

import androidx.compose.material3.SnackbarHostState
import app.errors.ErrorMessages
import app.event.ErrorEvent
import app.event.NoticeEvent
import app.event.UiEvent

fun snackbarEventHandler(
    snackbarHostState: SnackbarHostState,
    context: Context,
): suspend (UiEvent) -> Unit = { event ->
    if (event is ErrorEvent) {
        val message = event.throwable.message
        // Errors without a message, or whose message yields no code, show nothing; other event
        // types are ignored too.
        if (message != null) {
            val errorCode = ErrorMessages.parse(message)
            if (errorCode != null) {
                val string = context.getString(ErrorMessages.messageRes(errorCode))
                snackbarHostState.showSnackbar(string)
            }
        }
    } else if (event is NoticeEvent) {
        val string = context.getString(2131952114)
        snackbarHostState.showSnackbar(string)
    }
}
