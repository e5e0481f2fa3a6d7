/*
 * Hosts the permission gate screen. The host collects session state and two new-user values from
 * view models and passes them down. The screen launches a permission check whenever any of those
 * three values changes. The screen draws nothing itself, and the effect reports its outcome
 * through the callbacks it was given.
 */
package app.action

import androidx.activity.ComponentActivity
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di.ClientHolder
import app.di.EntryPointLazy as LocationFactory
import app.ui.compose2.CompositionLocals.LocalActivity
import app.ui.compose2.UiState
import app.viewmodel.NewUserViewModel
import app.viewmodel.SessionViewModel

object PermissionScreens {
    @Composable
    fun PermissionScreenHost(
        onRequestPermissions: (Boolean) -> Unit,
        onAllPermissionsAreGranted: () -> Unit,
        onGenderAndYearOfBirthIsEmpty: (String) -> Unit,
        newUserViewModel: NewUserViewModel = hiltViewModel(),
        sessionViewModel: SessionViewModel,
        onRequestLogin: () -> Unit,
    ) {
        // These values are collected only while the lifecycle is at least STARTED, so a screen in
        // the background receives no new values and starts no new checks.
        val currentUser by sessionViewModel.stateFlow.collectAsStateWithLifecycle()
        val notificationsGranted by newUserViewModel.newUserFlag.collectAsStateWithLifecycle()
        val accessToken by newUserViewModel.statusFlow.collectAsStateWithLifecycle()
        PermissionScreen(
            currentUser = currentUser,
            notificationsGranted = notificationsGranted,
            accessToken = accessToken,
            onRequestPermissions = onRequestPermissions,
            onAllPermissionsAreGranted = onAllPermissionsAreGranted,
            onGenderAndYearOfBirthIsEmpty = onGenderAndYearOfBirthIsEmpty,
            onRequestLogin = onRequestLogin
        )
    }

    @Composable
    fun PermissionScreen(
        currentUser: UiState,
        notificationsGranted: Boolean,
        accessToken: String,
        onRequestPermissions: (Boolean) -> Unit,
        onAllPermissionsAreGranted: () -> Unit,
        onGenderAndYearOfBirthIsEmpty: (String) -> Unit,
        onRequestLogin: () -> Unit
    ) {
        val activity = LocalActivity.current as ComponentActivity
        val context = LocalContext.current
        // The factory is created once while this screen stays in composition; the check reads the
        // holder through its value for each group.
        val permissionsFlow =
            remember {
                LocationFactory(ClientHolder::class, context)
            }
        // Обработка currentUser и проверка разрешений
        LaunchedEffect(currentUser, notificationsGranted, accessToken) {
            PermissionCheckLauncher(
                currentUser,
                permissionsFlow,
                context,
                onRequestPermissions,
                notificationsGranted,
                onGenderAndYearOfBirthIsEmpty,
                accessToken,
                onAllPermissionsAreGranted,
                onRequestLogin
            )
        }
        Scaffold { }
    }
}
