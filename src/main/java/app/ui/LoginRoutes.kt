/*
 * LoginRoute collects ResourceViewModel's query, title and UI state flows and passes them down to
 * LoginContent. Email edits and reset clicks go back up as view model calls. LoginContent owns a
 * snackbar host and starts a tracker once. Each time the UI state or context changes, it runs
 * showErrorSnackbarEffect with the user-not-found text and the latest navigation callback.
 * FormContent draws the email form inside the Scaffold's padding.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.common.backNavigationIcon
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
import app.viewmodel.ResourceViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginContent(
    value        : String,
    label        : String?,
    uiState: UiState,
    onValueChange: (String) -> Unit,
    onClick: (String) -> Unit,
    onNavigateToChooseLoginMethod: () -> Unit,
    onPopBackStack: () -> Unit
) {
    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine below.
    val errorMessage = stringResource(R.string.user_not_found)

    // Lets the running effect always see the latest navigation callback
    val currentNavigateToChooseLoginMethod = rememberUpdatedState(onNavigateToChooseLoginMethod)

    // Keyed on Unit, so this starts once when LoginContent enters composition and recomposition
    // does not restart it. It is cancelled when LoginContent leaves.
    LaunchedEffect(Unit, block = LoginFindPageTracker(2, null) as suspend CoroutineScope.() -> Unit)

    // Restarts whenever the UI state or the context changes
    LaunchedEffect(uiState, context) {
        // A change of uiState or context cancels the running block before starting it again, so
        // only the newest state is being handled.
        showErrorSnackbarEffect(uiState, snackbarHostState, errorMessage, currentNavigateToChooseLoginMethod, context)
    }

    Scaffold(
        topBar = {
            TopAppBar(title = {}, navigationIcon = backNavigationIcon(onPopBackStack))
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
    // Each flow is collected only while the lifecycle is at least STARTED, and every emitted value
    // recomposes LoginRoute.
    val query by viewModel.queryFlow.collectAsStateWithLifecycle()
    val title by viewModel.titleFlow.collectAsStateWithLifecycle()
    val uiState by viewModel.stateFlowView.collectAsStateWithLifecycle()

    // The query becomes the field's text and the title its error text. A reset click passes the
    // typed email to onResetPassword.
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

/**
 * The reset form: the email field, showing title as its error text, and the button that asks for a
 * reset link for the typed email. The button waits while a request runs.
 */
@Composable
private fun FormContent(
    contentPadding: PaddingValues,
    uiState: UiState,
    title: String?,
    email: String,
    onEmailChange: (String) -> Unit,
    onResetPasswordClick: (String) -> Unit,
) {
    // The Scaffold padding is applied first so the form clears the top bar, then 16 dp of inner
    // margin is added.
    Column(Modifier.padding(contentPadding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A non-null title puts the field in its error state and shows that title under it. A null
        // title shows no supporting text.
        OutlinedTextField(
            value = email,
            onValueChange = onEmailChange,
            modifier = Modifier.fillMaxWidth(),
            label = LoginScreenLambdas.emailLabel,
            supportingText = title?.let { { Text(it) } },
            isError = title != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            singleLine = true,
        )
        // Enabled only when the email is non-empty, title is null and uiState is anything but
        // IdleState. For example, email "a@b" with no title and IdleState keeps the button
        // disabled.
        Button(
            onClick = { onResetPasswordClick(email) },
            modifier = Modifier.fillMaxWidth(),
            enabled = email.isNotEmpty() && title == null && uiState !is IdleState,
        ) {
            Text(stringResource(R.string.send_reset_link))
        }
    }
}
