package app.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Form body for a padding-taking slot: a column holding a spacer, a title row, a description row,
 * a spacer, the email row, a 4f spacer and the password row. All values are fixed at construction,
 * so new email or password text needs a new instance. The one focusRequester is shared by the
 * email keyboard action and the password field.
 */
class LoginFormContent(
    private val errorMessage: String?,
    private val email: String,
    private val onEmailChange: (String) -> Unit,
    private val focusRequester: FocusRequester,
    private val password: String,
    private val onPasswordChange: (String) -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        Column(Modifier.fillMaxSize().padding(innerPadding).padding(horizontal = 16.dp), Arrangement.Top, Alignment.Start) {
            // The 8 is shared by the spacer above the title and the one below the description.
            // Changing it moves both.
            val verticalPadding = 8.dp
            Spacer(Modifier.padding(vertical = verticalPadding))
            // Title row
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(2131951783), Modifier.fillMaxWidth(), style = MaterialTheme.typography.headlineLarge)
            }
            // Description row
            // Same shape as the title row, but its text passes no style where the title
            // uses a theme style.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(2131951782), Modifier.fillMaxWidth())
            }
            Spacer(Modifier.padding(vertical = verticalPadding))
            // The same colour is used for cursor, border, label and both selection colours in
            // each field.
            val accent = Color(4278891231L)
            val colors = OutlinedTextFieldDefaults.colors(
                cursorColor = accent,
                selectionColors = TextSelectionColors(accent, accent.copy(alpha = 0.4f)),
                focusedBorderColor = accent,
                focusedLabelColor = accent,
            )
            // Email row
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Unlike the password field, the email field has no focus requester, so keyboard focus
                // can be sent to the password field but not back.
                // The action is built once and reused, so a different focusRequester passed to a later
                // instance at this position does not replace the one captured first.
                val onFocusPassword = remember { PasswordFocusAction(focusRequester, 1) }
                // Any non-null message, including an empty one, puts the email field into its error
                // state. Only null clears it.
                val isError = errorMessage != null
                // The error text hangs under the email field only. The password field passes no
                // supporting text and false for isError, so errors never show there.
                // The email text is fully controlled, so the field shows only what onEmailChange feeds
                // back through a new email value.
                OutlinedTextField(
                    value = email,
                    onValueChange = onEmailChange,
                    modifier = Modifier.fillMaxWidth().animateContentSize(),
                    label = LoginScreenLambdas.emailLabel,
                    supportingText = errorMessage?.let { TextContent(it, 1) as @Composable () -> Unit },
                    isError = isError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = onFocusPassword),
                    singleLine = true,
                    colors = colors,
                )
            }
            Spacer(Modifier.padding(vertical = 4.dp))
            // Password row
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Attaching focusRequester here is what lets the email field's action land on this
                // field. Without it the requester is bound to no field in this form.
                OutlinedTextField(
                    value = password,
                    onValueChange = onPasswordChange,
                    modifier = Modifier.focusRequester(focusRequester).fillMaxWidth(),
                    label = LoginScreenLambdas.passwordLabel,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    singleLine = true,
                    colors = colors,
                )
            }
        }
    }
}
