/*
 * Holds every input of the registration flow as constructor values and callbacks. When composed,
 * invoke forwards them by name to RegisterScreens.RegisterContent. The fields changed and changed1
 * are stored but not passed on. The instance does no work itself, so any change to
 * RegisterContent's parameters has to be made here as well.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.data4.User
import app.ui.compose2.EmptyDefaults
import app.viewmodel.Gender

/**
 * The two finish-account callbacks take untyped Any? arguments, so the compiler accepts any values
 * RegisterContent passes to them.
 */
class RegisterFormLambda(
    private val cancelRegisterState: EmptyDefaults,
    private val registerState: EmptyDefaults,
    private val email: String,
    private val password: String,
    private val profileFormState: Gender?,
    private val registerSource: String?,
    private val stepIndex: Int,
    private val isSocialLogin: Boolean,
    private val accessToken: String,
    private val layoutModifier: User?,
    private val onEmailChange: (String) -> Unit,
    private val onPasswordChange: (String) -> Unit,
    private val onGenderChange: (Gender) -> Unit,
    private val onYearChange: (Int) -> Unit,
    private val onClickShowHtml: (String) -> Unit,
    private val onFinishRegister: (String) -> Unit,
    private val onFinishRegisterEmailAccount: (Any?, Any?, Any?, Any?) -> Unit,
    private val onFinishRegisterSNSAccount: (Any?, Any?, Any?) -> Unit,
    private val onPopBackStack: () -> Unit,
    private val onCancelRegister: () -> Unit,
    private val changed: Int,
    private val changed1: Int
) {
    @Composable
    fun invoke() {
        // Named arguments tie each field to its parameter. Reordering the constructor therefore
        // cannot swap same-typed values such as email and password, or the two EmptyDefaults
        // states.
        RegisterScreens.RegisterContent(cancelRegisterState = cancelRegisterState, registerState = registerState, email = email, password = password, profileFormState = profileFormState, registerSource = registerSource, stepIndex = stepIndex, isSocialLogin = isSocialLogin, accessToken = accessToken, layoutModifier = layoutModifier, onEmailChange = onEmailChange, onPasswordChange = onPasswordChange, onGenderChange = onGenderChange, onYearChange = onYearChange, onClickShowHtml = onClickShowHtml, onFinishRegister = onFinishRegister, onFinishRegisterEmailAccount = onFinishRegisterEmailAccount, onFinishRegisterSNSAccount = onFinishRegisterSNSAccount, onPopBackStack = onPopBackStack, onCancelRegister = onCancelRegister)
    }
}
