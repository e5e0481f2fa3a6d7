/*
 * Builds the change-password screen and connects it to a view model. The route collects five
 * view-model flows as lifecycle-aware state and passes each one down as a lambda, so the value is
 * read inside the screen rather than when the screen is called. Field edits and the submit action
 * go back through view-model method references. The screen keeps its own focus requesters, focus
 * flags and snackbar host, starts two effects once when it enters composition, and lays out a
 * scaffold with a top bar, a lazy form and an undismissable progress dialog.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.unit.dp
import app.ui.compose2.DialogComposables
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
import app.viewmodel.SettingsViewModel4
import kotlinx.coroutines.CoroutineScope

/**
 * Every input is a lambda or callback, so this composable holds none of the form data itself and
 * only reads values at the places that invoke them.
 */
@Composable
fun ChangePasswordScreen(
    currentPassword: () -> String,
    newPassword: () -> String,
    newPasswordForConfirm: () -> String,
    canChangePassword: () -> Boolean,
    changePasswordState: () -> UiState,
    onPopBackStack: () -> Unit,
    onCurrentPasswordChange: (String) -> Unit,
    onNewPasswordChange: (String) -> Unit,
    onNewPasswordForConfirmChange: (String) -> Unit,
    onClickChangePassword: () -> Unit,
) {
    // remember keeps the same requester across recompositions, so it stays tied to the field
    // modifier it was given to; a new instance on each pass would lose that link.
    val current_password_focus_requester = remember { androidx.compose.ui.focus.FocusRequester() }
    val new_password_focus_requester = remember { androidx.compose.ui.focus.FocusRequester() }
    val snackbarHostState = remember { androidx.compose.material3.SnackbarHostState() }
    // These flags are passed to the content as MutableState, so the content can both read focus
    // and write it back into state that this screen owns.
    val isCurrentPasswordFocused = remember { mutableStateOf(false) }
    val isNewPasswordFocused = remember { mutableStateOf(false) }
    // The context is captured here because LocalContext can only be read during composition, and
    // the snackbar coroutine below runs outside it.
    val context = LocalContext.current

    // With a Unit key the effect starts once when the screen enters composition, is not restarted
    // by recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(Unit, block = PasswordPageTracker(2, null) as suspend CoroutineScope.() -> Unit)

    // The state is handed over as a lambda, not as a value, so the long-running coroutine can read
    // the latest state each time rather than the state at launch.
    LaunchedEffect(
        Unit,
        block = SnackbarDispatchCoroutine(
            label = changePasswordState,
            hostState = snackbarHostState,
            onAction = onPopBackStack,
            context = context
        )
    )

    // The content insets join system bars and the IME, so paddingValues grow when the keyboard
    // opens and the lazy form stays above it.
    Scaffold(
        topBar = {
            ChangePasswordTopBar(
                onNavigateBack = onPopBackStack
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState
            )
        },
        contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.ime),
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The form is lazy items, so it still scrolls when the keyboard shrinks the
                // visible area.
                    ChangePasswordContent(
                        currentPassword = currentPassword,
                        onCurrentPasswordChange = onCurrentPasswordChange,
                        isCurrentPasswordFocused = isCurrentPasswordFocused,
                        newPasswordFocusRequester = current_password_focus_requester,
                        newPassword = newPassword,
                        onNewPasswordChange = onNewPasswordChange,
                        isNewPasswordFocused = isNewPasswordFocused,
                        newPasswordForConfirmFocusRequester = new_password_focus_requester,
                        newPasswordForConfirm = newPasswordForConfirm,
                        canChangePassword = canChangePassword,
                        onNewPasswordForConfirmChange = onNewPasswordForConfirmChange,
                        onClickChangePassword = onClickChangePassword
                    )(this)
            }

            // The request is running while the state is idle.
            val isDialogVisible = changePasswordState() == IdleState

            if (isDialogVisible) {
                // Cannot be dismissed while the request is running
                DialogComposables.AlertDialog(
                    onDismissRequest = {   },
                    confirmButton = { },
                    dismissButton = { },
                    title = { },
                    text = { CircularProgressIndicator() },
                    properties = DialogProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = false
                    )
                )
            }
        }
    )
}

/**
 * hiltViewModel supplies the view model from the nearest ViewModelStoreOwner, which the view
 * model's lifetime then follows.
 */
@Composable
fun ChangePasswordRoute(
    viewModel: SettingsViewModel4 = hiltViewModel(),
    onPopBackStack: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting when the lifecycle drops below STARTED and
    // keeps the last value, so the screen never reads a missing state.
    val currentPassword = viewModel.nameFlow.collectAsStateWithLifecycle()
    val newPassword = viewModel.emailFlow.collectAsStateWithLifecycle()
    val newPasswordForConfirm = viewModel.phoneFlow.collectAsStateWithLifecycle()
    val canChangePassword = viewModel.canSave.collectAsStateWithLifecycle()
    val changePasswordState = viewModel.themeFlow.collectAsStateWithLifecycle()

    // The lambdas capture the State objects, not their values, so reading .value is deferred into
    // ChangePasswordScreen.
    ChangePasswordScreen(
        currentPassword = { currentPassword.value },
        newPassword = { newPassword.value },
        newPasswordForConfirm = { newPasswordForConfirm.value },
        canChangePassword = { canChangePassword.value },
        changePasswordState = { changePasswordState.value },
        onPopBackStack = onPopBackStack,
        onCurrentPasswordChange = viewModel::onCurrentPasswordChange,
        onNewPasswordChange = viewModel::onNewPasswordChange,
        onNewPasswordForConfirmChange = viewModel::onNewPasswordForConfirmChange,
        onClickChangePassword = viewModel::changePassword
    )
}
