/*
 * Draws a login form from values and callbacks the caller passes in, and keeps no state of its own
 * beyond remembered modifiers and click wrappers. Typed text goes out through onEmailChanged and
 * onPasswordChanged, and the fields show whatever email and password the caller passes on the next
 * recomposition. The label value drives the email field's error state. The login, forgot-password
 * and sign-up buttons each call their callback through a remembered TrackedClickAction. A
 * non-dismissable dialog is drawn over the form whenever loginState is an IdleState.
 */
package app.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.window.DialogProperties
import app.action.TrackedClickAction
import app.theme.AppTypography
import app.ui.compose2.DialogComposables
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
import java.util.Locale

class LoginScreen(
    val loginState: UiState,
    val label: String?,
    val email: String,
    val onEmailChanged: (String) -> Unit,
    val passwordFocusRequester: FocusRequester,
    val password: String,
    val onPasswordChanged: (String) -> Unit,
    val onLoginClick: () -> Unit,
    val loginEnabled: Boolean,
    val onForgotPasswordClick: () -> Unit,
    val onSignUpClick: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The content is shrunk by innerPadding and fills what is left. SpaceBetween puts the form
        // row at the top and the footer row at the bottom, with the free height between them.
        Column(Modifier.fillMaxSize().padding(innerPadding), Arrangement.SpaceBetween, Alignment.CenterHorizontally) {
            // outer row
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Shared 8 gap used by the form column's spaced arrangement and by the spacers after
                // the email and password rows. The title is followed by a 24 spacer instead.
                val spacing = 8.dp
                // form column
                Column(verticalArrangement = Arrangement.spacedBy(spacing, Alignment.Top), horizontalAlignment = Alignment.Start) {
                    // title row
                    Row(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.CenterVertically) {
                        // Locale equality compares language, country and variant, so only a
                        // default locale of exactly "ko" with no country uses the literal. For
                        // example, ko_KR is not equal to Locale.KOREAN and gets the string
                        // resource instead.
                        val title = if (Locale.getDefault() == Locale.KOREAN)
                            "이메일 로그인" else stringResource(2131951889)
                        Text(title, style = AppTypography.title)
                    }
                    // The column's spacedBy(8) also puts 8 before and after this spacer, so the
                    // real gap from title to email row is 8 + 24 + 8 = 40.
                    Spacer(Modifier.height(24.dp))
                    // Highlight, border, label and the selection handle all take the same color value, and
                    // the selection background is derived from it with 0.4f. The password field repeats
                    // this setup.
                    val accent = Color(4278891231L)
                    // This is not remembered, so it is rebuilt on every recomposition. Both text
                    // fields take this same instance.
                    val colors = OutlinedTextFieldDefaults.colors(
                        cursorColor = accent,
                        selectionColors = TextSelectionColors(accent, accent.copy(alpha = 0.4f)),
                        focusedBorderColor = accent,
                        focusedLabelColor = accent,
                    )
                    // email row
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Remembered with no keys, so the modifier chain is built once.
                        // animateContentSize lets the field's height animate when the supporting
                        // error text appears or disappears.
                        val emailModifier = remember { Modifier.fillMaxWidth().animateContentSize().padding(horizontal = 16.dp) }
                        // Built once and kept, so the action keeps the requester it was first created with.
                        val nextAction = remember { PasswordFocusAction(passwordFocusRequester, 0) }
                        // This is copied into a local so it can be checked once and then used
                        // inside the supportingText lambda.
                        val error = this@LoginScreen.label
                        // The error state and the supporting text both follow label. An empty label gives a
                        // plain field, and any other label marks the field in error and is shown under it.
                        val isError = !error.isNullOrEmpty()
                        // error!! only runs when isError is true, and isError already rules out
                        // null. Pressing the keyboard's Next key on this field calls nextAction
                        // through KeyboardActions.onNext.
                        OutlinedTextField(
                            value = email,
                            onValueChange = onEmailChanged,
                            modifier = emailModifier,
                            textStyle = AppTypography.fieldText,
                            label = LoginScreenLambdas.emailLabel,
                            leadingIcon = LoginScreenLambdas.emailIcon,
                            supportingText = if (isError) ({ Text(error!!) }) else null,
                            isError = isError,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                            keyboardActions = KeyboardActions(onNext = nextAction),
                            singleLine = true,
                            colors = colors,
                        )
                    }
                    Spacer(Modifier.height(spacing))
                    // password row
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Attaching passwordFocusRequester here ties the caller's requester to
                        // this field. A FocusRequester must be attached to a composed node before
                        // requestFocus is called on it, or Compose throws.
                        val passwordModifier = Modifier.focusRequester(passwordFocusRequester).fillMaxWidth().padding(horizontal = 16.dp)
                        // No imeAction or keyboardActions are set, so the keyboard's action key
                        // takes the default. This field has no error state of its own, even when
                        // label reports an error. PasswordVisualTransformation masks only the
                        // displayed text; onPasswordChanged still gets the plain text.
                        OutlinedTextField(
                            value = password,
                            onValueChange = onPasswordChanged,
                            modifier = passwordModifier,
                            textStyle = AppTypography.fieldText,
                            label = LoginScreenLambdas.passwordLabel,
                            leadingIcon = LoginScreenLambdas.passwordIcon,
                            visualTransformation = PasswordVisualTransformation(),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                            singleLine = true,
                            colors = colors,
                        )
                    }
                    // The gap works the same way as the one after the email row: 8 + 8 + 8 gives
                    // 24 between the password row and the button row.
                    Spacer(Modifier.height(spacing))
                    // button row
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // button column
                        Column(Modifier.padding(horizontal = 16.dp), Arrangement.Top, Alignment.Start) {
                            // A new onLoginClick replaces the remembered action. The forgot-password and
                            // sign-up buttons follow the same rule with their own callbacks and the
                            // second arguments 6 and 7.
                            val loginAction = remember(onLoginClick) { TrackedClickAction(onLoginClick, 5) }
                            // When loginEnabled is false, the Button ignores clicks, so
                            // loginAction is never called.
                            Button(
                                onClick = { loginAction() },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = loginEnabled,
                                colors = ButtonDefaults.buttonColors(containerColor = accent, contentColor = Color.White),
                                contentPadding = PaddingValues(16.dp),
                                content = LoginScreenLambdas.loginButtonContent,
                            )
                            // links row
                            Row(Modifier.fillMaxWidth(), Arrangement.End, Alignment.CenterVertically) {
                                val forgotAction = remember(onForgotPasswordClick) { TrackedClickAction(onForgotPasswordClick, 6) }
                                // Taking LocalContentColor.current makes the link follow the
                                // surrounding content color instead of the theme's default
                                // text-button color.
                                TextButton(
                                    onClick = { forgotAction() },
                                    colors = ButtonDefaults.textButtonColors(contentColor = LocalContentColor.current),
                                    content = LoginScreenLambdas.forgotPasswordButtonContent,
                                )
                            }
                        }
                    }
                }
            }
            // footer row
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The footer text and the sign-up button sit side by side, aligned to the top of
                // the row.
                Text(stringResource(2131952088), style = AppTypography.footnote)
                val signUpAction = remember(onSignUpClick) { TrackedClickAction(onSignUpClick, 7) }
                // The color literal is written out again because accent is declared inside the
                // form column and cannot be reached from here.
                TextButton(
                    onClick = { signUpAction() },
                    colors = ButtonDefaults.textButtonColors(contentColor = Color(4278891231L)),
                    content = LoginScreenLambdas.signUpButtonContent,
                )
            }
        }
        // Shown while the login runs; it cannot be dismissed and leaves when the state moves on.
        if (loginState is IdleState) {
            // The dialog is declared after the Column, so the form stays composed underneath it
            // the whole time it shows.
            DialogComposables.AlertDialog(
                onDismissRequest = {},
                title = LoginScreenLambdas.dialogTitle,
                text = LoginScreenLambdas.dialogText,
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            )
        }
    }
}
