/*
 * Runs the permission check on the IO dispatcher and suspends the caller until it finishes. The
 * check switches back to the main dispatcher for every callback, so the permission lookups stay
 * off the UI thread.
 */
package app.action

import android.content.Context
import app.di.ClientHolder
import app.ui.compose2.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PermissionCheckLauncher(
        currentUser: UiState,
        permissionsFlow: Lazy<ClientHolder>,
        appContext: Context,
        onRequestPermissions: (Boolean) -> Unit,
        notificationsGranted: Boolean,
        onGenderAndYearOfBirthIsEmpty: (String) -> Unit,
        accessToken: String,
        onAllPermissionsAreGranted: () -> Unit,
        onRequestLogin: () -> Unit
) {
    // Cancelling the calling coroutine cancels this block as well.
    withContext(Dispatchers.IO) {
        PermissionCheckCoroutine(
            currentUser,
            permissionsFlow,
            appContext,
            onRequestPermissions,
            notificationsGranted,
            onGenderAndYearOfBirthIsEmpty,
            accessToken,
            onAllPermissionsAreGranted,
            onRequestLogin
        )
    }
}
