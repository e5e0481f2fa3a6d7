/*
 * Draws a masked password text field for one lazy list item. It reads its text from textProvider
 * on each recomposition and sends every edit to onValueChange, so the caller owns the text. The
 * field registers focusRequester so other fields can move focus here. It records focus changes in
 * the shared focusState through StateUpdateLambda, and on the keyboard's Next key passes focus on
 * through PasswordFocusAction with nextFocusRequester.
 */
package app.ui.compose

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.ui.PasswordFocusAction
import app.ui.screens.StateUpdateLambda

class ConfirmPasswordField(
    private val focusRequester: FocusRequester,
    private val textProvider: () -> String,
    private val onValueChange: (String) -> Unit,
    private val focusState: MutableState<Any?>,
    private val nextFocusRequester: FocusRequester

) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
            // The focus callback is remembered with no keys, so for as long as this item stays
            // composed it keeps the focusState captured when it was first built.
            val modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).then(Modifier.onFocusChanged(remember { StateUpdateLambda(2, focusState) }))

// The keyboard shows a password layout with a Next key, and the placeholder uses the new-password
// hint string.
OutlinedTextField(value = textProvider.invoke(), onValueChange = onValueChange, modifier = modifier,
                placeholder = { Text(stringResource(R.string.hint_new_password)) }, visualTransformation = PasswordVisualTransformation(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next), keyboardActions = KeyboardActions(onNext = remember { PasswordFocusAction(nextFocusRequester, 3) }))

    }

}
