/*
 * Renders the masked repeat-password field of a lazy list. The text comes from textProvider, edits
 * go to onValueChange, and the IME Done key runs a remembered PasswordFocusAction tied to the same
 * FocusRequester. The field turns erroneous and shows the mismatch message when valueProvider is
 * non-empty and none of busyProvider, busyState or loadingState is set.
 */
package app.ui.compose

import app.ui.PasswordFocusAction
import app.R
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation

class PasswordFieldItem(
    private val focusRequester: FocusRequester,
    private val textProvider: () -> String,
    private val valueProvider: () -> CharSequence,
    private val busyProvider: () -> Boolean,
    private val onValueChange: (String) -> Unit,
    private val busyState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {

    // Shown under the field while the confirmation doesn't match the new password.
    private val passwordSupportingText: @Composable () -> Unit = { Text(stringResource(R.string.error_password_mismatch)) }

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Attaching the requester lets code holding the same FocusRequester move focus to this
        // field.
        val modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
        val value = textProvider()
        val keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        )
        // Remembered without keys, so the action is built once per item composition;
        // KeyboardActions takes it as its onDone handler.
        val focusAction = androidx.compose.runtime.remember {
            PasswordFocusAction(focusRequester, 4)
        }
        val keyboardActions = KeyboardActions(focusAction)
        val visualTransformation = PasswordVisualTransformation()
        // Example: valueProvider gives "ab" and all three flags are false, so hasContent and
        // enable are true and the error shows. If loadingState turns true, enable becomes false
        // and both the error and the message disappear. enable feeds only isError and does not
        // disable the field.
        val hasContent = valueProvider().isNotEmpty()
        val enable = !busyProvider() && !busyState.value && !loadingState.value
        // The supporting text is shown under the same condition that marks the field as erroneous
        val supportingText = if (
            valueProvider().isNotEmpty() && !busyProvider() && !busyState.value && !loadingState.value
        ) passwordSupportingText else null
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            placeholder = { Text(stringResource(R.string.hint_repeat_password)) },
            supportingText = supportingText,
            isError = hasContent && enable,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions
        )
    }
}
