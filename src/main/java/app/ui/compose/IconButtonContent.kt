/*
 * Draws the masked current-password text field for one lazy list item. Its text comes from
 * textProvider, and edits go to onValueChange. Focus changes are written into the shared
 * focusState through StateUpdateLambda. The given focusRequester is not attached to this field. It
 * is only the target that PasswordFocusAction moves focus to when the keyboard's Next key is
 * pressed, so other fields cannot request focus here through it.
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.ui.PasswordFocusAction
import app.ui.screens.StateUpdateLambda

class IconButtonContent(
    private val textProvider: () -> String,
    private val onValueChange: (String) -> Unit,
    private val focusState: MutableState<Any?>,
    private val focusRequester: FocusRequester

) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // With no focusRequester modifier, this field can take focus only from a tap, never from
        // code.
        val modifier = Modifier.fillMaxWidth()
            .then(Modifier.onFocusChanged(remember { StateUpdateLambda(1, focusState) }))

        // The onNext action is remembered without keys, so it keeps the focusRequester from the
        // first composition of this item.
        OutlinedTextField(value = textProvider.invoke(), onValueChange = onValueChange, modifier = modifier, placeholder = { Text(stringResource(R.string.hint_current_password)) }, visualTransformation = PasswordVisualTransformation(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next), keyboardActions = KeyboardActions(onNext = remember { PasswordFocusAction(focusRequester, 2) }))

    }

}
