package app.ui

import app.R
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.action.ComposeSlot
import app.ui.compose2.EmptyDefaults
import app.viewmodel.ResourceViewModel

@Composable
fun LoginContent(
    value        : String,
    label        : String,
    uiState: EmptyDefaults,
    onValueChange: (String) -> Unit,
    onClick: (String) -> Unit,
    onNavigateToChooseLoginMethod: () -> Unit,
    onPopBackStack: () -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions, so a snackbar being shown is not
    // dropped when uiState changes.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // The message is resolved here because stringResource is composable and cannot be called
    // inside the effect's coroutine.
    val errorMessage = stringResource(R.string.user_not_found)

    // Lets the running effect always see the latest navigation callback
    val currentNavigateToChooseLoginMethod = rememberUpdatedState(onNavigateToChooseLoginMethod)

    // Keyed on Unit, so tracking runs once when this content enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        LoginFindPageTracker.track(EmptyDefaults)
    }

    // Restarts whenever the UI state or the context changes
    LaunchedEffect(uiState, context) {
        ShowErrorSnackbarEffect(
            getUiState = { uiState },
            snackbarHostState = snackbarHostState,
            errorMessage = errorMessage,
            onNavigateToChooseLoginMethod = currentNavigateToChooseLoginMethod,
            context = context
        )
    }

    // The Scaffold's contentPadding goes to FormContent so the form sits below the top bar.
    Scaffold(
        topBar = {
            ComposeSlot(onPopBackStack)
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets
    ) { contentPadding ->
        FormContent(
            contentPadding = contentPadding,
            uiState = uiState,
            title = label,
            email = value,
            onEmailChange = onValueChange,
            onResetPasswordClick = onClick
        )
    }
}

@Composable
fun LoginRoute(
    onNavigateToChooseLoginMethod: () -> Unit,
    onPopBackStack: () -> Unit,
    viewModel: ResourceViewModel = hiltViewModel<ResourceViewModel>(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest value.
    val query by viewModel.queryFlow.collectAsStateWithLifecycle()
    val title by viewModel.titleFlow.collectAsStateWithLifecycle()
    val uiState by viewModel.stateFlowView.collectAsStateWithLifecycle()

    LoginContent(
        value        =        query,
        label        =        title,
        uiState = uiState,
        onValueChange = viewModel::onEmailChange,
        onClick       = viewModel::onResetPassword,
        onNavigateToChooseLoginMethod = onNavigateToChooseLoginMethod,
        onPopBackStack = onPopBackStack
    )
}
