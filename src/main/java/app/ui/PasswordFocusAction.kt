package app.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

class PasswordFocusAction(
    private val focusRequester: FocusRequester,
    private val caseId: Int,
) : (KeyboardActionScope) -> Unit {

    override operator fun invoke(scope: KeyboardActionScope) {
        // Every id, including negatives, requests focus for the next field. The scope is ignored.
        when (caseId) {
            0, // password field
            1, // password field
            2, // new password field
            3, // new password confirmation field
                ->
                focusRequester.requestFocus()
            // new password confirmation field
            else -> focusRequester.requestFocus()
        }
    }
}
