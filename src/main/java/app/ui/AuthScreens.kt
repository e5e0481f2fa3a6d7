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
import app.action.ComposeSlot
import app.client.ClientHolder
import app.client.LocationFactory
import app.compose2.LocalComponentActivity
import app.ui.compose2.EmptyDefaults
import app.viewmodel.StatsViewModel

@Composable
fun RegisterScreen(registerState: EmptyDefaults, email: String, password: String, accessToken: String, isSocialLogin: Boolean, onEmailChange: (String) -> Unit, onPasswordChange: (String) -> Unit, onClickSignUp: () -> Unit, onClickResetPassword: () -> Unit, onClickLogin: () -> Unit, onLoginSucceed: (Any?, Any?, Any?) -> Unit, onPopBackStack: () -> Unit) {
    // The cast throws if the provided activity is not a ComponentActivity.
    val activity = LocalComponentActivity.current as ComponentActivity
    val context = LocalContext.current
    // Kept across recompositions so the restore flow keeps using the same factory instance.
    val restoreSourceFlow = remember { LocationFactory(ClientHolder::class, context) }
    val emailFlow = remember { FocusRequester() }
    // The effect and the Scaffold's snackbar host must share this one instance, or posted messages
    // would not appear.
    val pendingTasks = remember { SnackbarHostState() }

    // System back is routed to the same callback as the top bar's close action.
    BackHandler { onPopBackStack() }

    // Keyed on Unit, so the page is tracked once on entering composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        EmailLoginPageTracker(operationId = 2)
    }

    // Keyed on registerState: each new state cancels the running restore flow and starts a fresh
    // one.
    LaunchedEffect(registerState) {
        RestoreDataPermissionFlow(
            registerState = registerState,
            onLoginSucceed = onLoginSucceed,
            restoreSourceFlow = restoreSourceFlow,
            activity = activity,
            snackbarHostState = pendingTasks,
            context = context
        )
    }

    Scaffold(
        topBar = {
            ComposeSlot(operationType = "Email login page", onClickReleaseCredential = onPopBackStack)
        },
        snackbarHost = { SnackbarHostContent(variant = 1, hostState = pendingTasks) }
    ) { innerPadding ->
        LoginScreen(loginState = registerState, label = accessToken, email = email, onEmailChanged = onEmailChange, focusRequester = emailFlow, password = password, onPasswordChanged = onPasswordChange, onLoginClick = onClickLogin, loginEnabled = isSocialLogin, onForgotPasswordClick = onClickResetPassword, onSignUpClick = onClickSignUp)
    }
}

@Composable
fun LoginScreen(onClickSignUp: () -> Unit, onClickResetPassword: () -> Unit, onLoginSucceed: (Any?, Any?, Any?) -> Unit, viewModel: StatsViewModel = hiltViewModel(), onPopBackStack: () -> Unit) {
    // These flows are only collected while the lifecycle is at least STARTED.
    val email by viewModel.getEmailFlow().collectAsStateWithLifecycle()
    val password by viewModel.getPasswordFlow().collectAsStateWithLifecycle()
    val accessToken by viewModel.getAccessTokenFlow().collectAsStateWithLifecycle()
    val isSocialLogin by viewModel.getIsSocialLoginFlow().collectAsStateWithLifecycle()
    val registerState by viewModel.getRegisterStateFlow().collectAsStateWithLifecycle()
    // RegisterScreen holds no state of its own; every value and handler comes from the view model.
    RegisterScreen(registerState = registerState, email = email, password = password, accessToken = accessToken, isSocialLogin = isSocialLogin, onEmailChange = viewModel::onEmailChange, onPasswordChange = viewModel::onPasswordChange, onClickSignUp = onClickSignUp, onClickResetPassword = onClickResetPassword, onClickLogin = viewModel::onClickLogin, onLoginSucceed = onLoginSucceed, onPopBackStack = onPopBackStack)
}
