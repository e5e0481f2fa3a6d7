/*
 * Holds every argument of a RegisterScreen call except the composer as fields. Invoking the object
 * as a (Composer, Int) -> Unit makes that RegisterScreen call with the fields in order and the
 * supplied composer.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.compose2.EmptyDefaults

class LoginContentLambda(
    val login: EmptyDefaults,
    val email: String,
    val password: String,
    val message: String?,
    val loading: Boolean,
    val onEmailChange: (String) -> Unit,
    val onPasswordChange: (String) -> Unit,
    val onClickSignUp: () -> Unit,
    val onClickResetPassword: () -> Unit,
    val onClickLogin: () -> Unit,
    val onLoginSucceed: (Any?, Any?, Any?) -> Unit,
    val onPopBackStack: () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int ) {
        // The incoming changed argument is ignored. The stored changedFlags get bit 1 ORed in, go
        // through updateChangedFlags, and defaultFlags passes through unchanged.
        RegisterScreen(
            login,
            email,
            password,
            message,
            loading,
            onEmailChange,
            onPasswordChange,
            onClickSignUp,
            onClickResetPassword,
            onClickLogin,
            onLoginSucceed,
            onPopBackStack,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
