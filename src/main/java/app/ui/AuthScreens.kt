/*
 * LoginScreen gets state from a Hilt-provided StatsViewModel and passes it to RegisterScreen,
 * which draws it. LoginScreen collects five flows and passes their current values down, along with
 * view-model method references for the edit and login actions. RegisterScreen does three things.
 * It routes back presses to the caller and runs the EmailLoginPageTracker block once. It also
 * restarts RestoreDataPermissionFlow each time registerState changes. Its content sits in a
 * Scaffold with a back-arrow top bar and a snackbar host.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import app.ui.common.backNavigationIcon
import app.di.AppDependencies
import app.di.EntryPointLazy
import app.ui.compose2.CompositionLocals
import app.ui.compose2.UiState
import app.viewmodel.StatsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * RegisterScreen keeps no state of its own: every value comes in as a parameter and every action
 * leaves through a callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegisterScreen(registerState: UiState, email: String, password: String, accessToken: String, isSocialLogin: Boolean, onEmailChange: (String) -> Unit, onPasswordChange: (String) -> Unit, onClickSignUp: () -> Unit, onClickResetPassword: () -> Unit, onClickLogin: () -> Unit, onLoginSucceed: (Boolean, String, Boolean) -> Unit, onPopBackStack: () -> Unit) {
    val activity = CompositionLocals.LocalActivity.current
    val context = LocalContext.current
    // remember keeps one EntryPointLazy for as long as this screen stays in composition, so it is
    // not rebuilt on each recomposition.
    val restoreSourceFlow = remember { EntryPointLazy(AppDependencies::class, context) }
    val emailFlow = remember { FocusRequester() }
    // This one SnackbarHostState is given to both RestoreDataPermissionFlow and the Scaffold's
    // snackbar host, so both use the same host.
    val pendingTasks = remember { SnackbarHostState() }

    // Back presses call onPopBackStack instead of the default back behaviour.
    BackHandler { onPopBackStack() }

    // The Unit key means this block runs once when the screen enters composition, not on
    // recompositions.
    LaunchedEffect(Unit, block = EmailLoginPageTracker(2, null) as suspend CoroutineScope.() -> Unit)

    // Each new registerState value cancels the running block and starts RestoreDataPermissionFlow
    // again with that state.
    LaunchedEffect(registerState) {
        RestoreDataPermissionFlow(registerState, onLoginSucceed, restoreSourceFlow, activity, pendingTasks, context).run()
    }

    Scaffold(
        topBar = {
            TopAppBar(title = {}, navigationIcon = backNavigationIcon(onPopBackStack))
        },
        snackbarHost = SnackbarHostContent(pendingTasks, 1) as @Composable () -> Unit
    ) { innerPadding ->
        LoginScreen(loginState = registerState, label = accessToken, email = email, onEmailChanged = onEmailChange, passwordFocusRequester = emailFlow, password = password, onPasswordChanged = onPasswordChange, onLoginClick = onClickLogin, loginEnabled = isSocialLogin, onForgotPasswordClick = onClickResetPassword, onSignUpClick = onClickSignUp)(innerPadding)
    }
}

/**
 * LoginScreen is the stateful entry point. collectAsStateWithLifecycle collects only while the
 * lifecycle is at least STARTED.
 */
@Composable
fun LoginScreen(onClickSignUp: () -> Unit, onClickResetPassword: () -> Unit, onLoginSucceed: (Boolean, String, Boolean) -> Unit, viewModel: StatsViewModel = hiltViewModel(), onPopBackStack: () -> Unit) {
    val email by viewModel.getEmailFlow().collectAsStateWithLifecycle()
    val password by viewModel.getPasswordFlow().collectAsStateWithLifecycle()
    val accessToken by viewModel.getAccessTokenFlow().collectAsStateWithLifecycle()
    val isSocialLogin by viewModel.getIsSocialLoginFlow().collectAsStateWithLifecycle()
    val registerState by viewModel.getRegisterStateFlow().collectAsStateWithLifecycle()
    // The values of the collected flows and the view-model callbacks go to RegisterScreen. The
    // navigation callbacks pass straight through from the caller.
    RegisterScreen(registerState = registerState, email = email, password = password, accessToken = accessToken, isSocialLogin = isSocialLogin, onEmailChange = viewModel::onEmailChange, onPasswordChange = viewModel::onPasswordChange, onClickSignUp = onClickSignUp, onClickResetPassword = onClickResetPassword, onClickLogin = viewModel::onClickLogin, onLoginSucceed = onLoginSucceed, onPopBackStack = onPopBackStack)
}
