/*
 * Keeps each piece of the email-login form as a composable lambda that is created once with the
 * object, so every recomposition gets the same instances.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** The email-login form's labels, icons and button texts. */
object LoginScreenLambdas {
    val emailLabel: @Composable () -> Unit = { Text(stringResource(R.string.hint_email)) }
    /**
     * The cast throws ClassCastException when this object is first used if the instance is not a
     * no-argument composable.
     */
    val emailIcon: @Composable () -> Unit = EmailIconContent.INSTANCE as @Composable () -> Unit
    val passwordLabel: @Composable () -> Unit = { Text(stringResource(R.string.hint_password)) }
    val passwordIcon: @Composable () -> Unit = LockIconContent.INSTANCE as @Composable () -> Unit
    val loginButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.log_in)) }
    val forgotPasswordButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.forgot_password)) }
    val signUpButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.pref_register)) }
    /**
     * The dialog's title reuses the log-in button's string, and its text is an indeterminate
     * progress bar rather than words.
     */
    val dialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.log_in)) }
    val dialogText: @Composable () -> Unit = { LinearProgressIndicator() }
}
