/*
 * Builds the account settings screen and connects it to the view model. AccountSettingsScreen
 * collects two view-model flows and passes them to AccountSettingsContent. One flow goes down as a
 * lazy provider and the other as a plain UiState. Logout and deletion clicks call the view model
 * directly. The onLogout navigation callback runs only after the UiState turns into a
 * ContentResult. AccountSettingsContent keeps the local dialog and notification flags and lays out
 * a Scaffold around AccountSettingsView.
 */
package app.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.action.SettingsActions
import app.ui.compose2.ContentResult
import app.ui.compose2.UiState
import app.viewmodel.DataSyncViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no view model, so it can be previewed or tested with plain lambdas; onClickLogout starts
 * the logout and onLogout reacts to its finished result.
 */
@Composable
internal fun AccountSettingsContent(
    stateProvider: () -> Any?,
    state: UiState,
    onPopBackStack: () -> Unit,
    onClickShare: () -> Unit,
    onClickLogout: () -> Unit,
    onClickChangePassword: () -> Unit,
    onClickDeleteAccount: () -> Unit,
    onClickAllowOverlay: () -> Unit,
    onLogout: () -> Unit,
) {
    // Made with remember and not rememberSaveable, so these flags survive recomposition but reset
    // when the activity is recreated.
    val isAllowedNotificationLogger = remember { mutableStateOf(false) }
    val isDialogVisibleNotification = remember { mutableStateOf(false) }
    // Readers of currentState recompose only when the provider's value changes by equals, not on
    // every new emission.
    val currentState = remember { derivedStateOf(structuralEqualityPolicy()) { stateProvider() } }

    // Keyed on Unit, so this runs once when the screen enters composition and is cancelled when it
    // leaves.
    LaunchedEffect(Unit, block = SettingAccountLogger(2, null) as suspend CoroutineScope.() -> Unit)
    val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
    // Restarts whenever state changes by equals, so each new ContentResult calls onLogout again.
    LaunchedEffect(state) {
        // Only a finished logout or account deletion leaves the screen.
        if (state !is ContentResult<*>) return@LaunchedEffect
        onLogout()
    }

    // This is the Scaffold container color, not just the top bar color: dark theme uses a fixed
    // color, light theme follows the theme background.
    val topBarBackgroundColor = if (isSystemInDarkTheme()) {
        Color(0xFF292C33)
    } else {
        MaterialTheme.colorScheme.background
    }
    // The union makes content padding cover the system bars and the display cutout, whichever is
    // larger on each side.
    val insets = WindowInsets.systemBars.union(WindowInsets.displayCutout)
    Scaffold(
        topBar = { TopBarView(onPopBackStack) },
        containerColor = topBarBackgroundColor,
        contentWindowInsets = insets,
        ) { contentPadding ->
        AccountSettingsView(
            modifier = Modifier.padding(contentPadding),
            stateProvider = stateProvider,
            onClickShare = onClickShare,
            onClickAllowOverlay = onClickAllowOverlay,
            onClickChangePassword = onClickChangePassword,
            userState = state,
            isAllowedNotificationLogger = isAllowedNotificationLogger,
            currentState = currentState,
            isDialogVisibleNotification = isDialogVisibleNotification,
            onLogout = onClickLogout,
            onDeleteAccount = onClickDeleteAccount,
        )
    }
}

@Composable
fun AccountSettingsScreen(
    onPopBackStack: () -> Unit,
    onClickShare: () -> Unit,
    onLogout: () -> Unit,
    viewModel: DataSyncViewModel = hiltViewModel(),
    onClickChangePassword: () -> Unit,
) {
    // Both flows are collected only while the lifecycle is at least STARTED; stateFlow is read
    // lazily through the lambda below.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Captured for the overlay-settings action, which runs later on click.
    val context = LocalContext.current
    AccountSettingsContent(
        stateProvider = { state.value },
        state = uiState.value,
        onPopBackStack = onPopBackStack,
        onClickShare = onClickShare,
        onClickLogout = viewModel::logout,
        onClickChangePassword = onClickChangePassword,
        onClickDeleteAccount = viewModel::deleteAccount,
        onClickAllowOverlay = {
            SettingsActions(context, 1).invoke()
        },
        onLogout = onLogout,
    )
}
