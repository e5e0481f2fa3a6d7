/*
 * Wraps two composable screens in one callable object. The first constructor takes login callbacks
 * and sets kind to 0. The second takes the reset-password inputs and callbacks and sets kind to 1.
 * invoke() branches on kind and renders LoginScreen or LoginContent with the stored values. Fields
 * belonging to the other variant stay null, so each constructor must fill every field its branch
 * later asserts with !!.
 */
package app.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import app.ui.compose2.EmptyDefaults

class AuthScreenLambda {
    /**
     * 0 selects LoginScreen and any other value selects LoginContent; the constructors only ever
     * assign 0 or 1.
     */
    private val kind: Int
    private var email: String? = null
    private var password: String? = null
    /**
     * Holds the login state for kind 0 and the reset-password state for kind 1; both branches pass
     * it on as loginState.
     */
    private val loginState: EmptyDefaults
    // Login variant fields
    private var onClickEmailLogin: (() -> Unit)? = null
    private var onExistingUserLoginSuccess: ((Boolean, String, Boolean) -> Unit)? = null
    private var onClickShowHtml: ((String) -> Unit)? = null
    private var onNewUserLoginSuccess: ((String) -> Unit)? = null
    private var onReceiveGoogleSignInResult: ((Int, Intent?) -> Unit)? = null
    private var onClickFacebookLogin: ((ComponentActivity) -> Unit)? = null
    // Content variant fields
    private var onEmailChange: ((String) -> Unit)? = null
    private var onResetPassword: ((String) -> Unit)? = null
    private var onNavigateToChooseLoginMethod: (() -> Unit)? = null
    private var onPopBackStack: (() -> Unit)? = null

    constructor(loginState: EmptyDefaults, onClickEmailLogin: () -> Unit, onExistingUserLoginSuccess: (Boolean, String, Boolean) -> Unit, onNewUserLoginSuccess: (String) -> Unit, onReceiveGoogleSignInResult: (Int, Intent?) -> Unit, onClickFacebookLogin: (ComponentActivity) -> Unit, onClickShowHtml: (String) -> Unit) {
        this.kind = 0
        this.loginState = loginState
        this.onClickEmailLogin = onClickEmailLogin
        this.onExistingUserLoginSuccess = onExistingUserLoginSuccess
        this.onClickShowHtml = onClickShowHtml
        this.onNewUserLoginSuccess = onNewUserLoginSuccess
        this.onReceiveGoogleSignInResult = onReceiveGoogleSignInResult
        this.onClickFacebookLogin = onClickFacebookLogin
    }

    /**
     * email is required here but stored in a nullable field so the kind-0 object can leave it
     * null; password stays nullable and reaches LoginContent unchecked.
     */
    constructor(email: String, password: String?, resetPasswordState: EmptyDefaults, onEmailChange: (String) -> Unit, onResetPassword: (String) -> Unit, onNavigateToChooseLoginMethod: () -> Unit, onPopBackStack: () -> Unit) {
        this.kind = 1
        this.loginState = resetPasswordState
        this.email = email
        this.password = password
        this.onEmailChange = onEmailChange
        this.onResetPassword = onResetPassword
        this.onNavigateToChooseLoginMethod = onNavigateToChooseLoginMethod
        this.onPopBackStack = onPopBackStack
    }

    @Composable
    operator fun invoke() {
        // For example, an object built with the seven-callback constructor has kind 0 and renders
        // LoginScreen, and one built with email and password has kind 1 and takes the else branch.
        when (kind) {
            // Each !! would throw if its field were null; the kind-0 constructor sets all six
            // callbacks read here.
            0 -> LoginScreen(loginState, onClickEmailLogin!!, onExistingUserLoginSuccess!!, onNewUserLoginSuccess!!, onReceiveGoogleSignInResult!!, onClickFacebookLogin!!, onClickShowHtml!!)
            else -> LoginContent(
                email = email!!,
                password = password,
                loginState = loginState,
                onEmailChange = onEmailChange!!,
                onResetPassword = onResetPassword!!,
                onNavigateToChooseLoginMethod = onNavigateToChooseLoginMethod!!,
                onPopBackStack = onPopBackStack!!
            )
        }
    }
}
