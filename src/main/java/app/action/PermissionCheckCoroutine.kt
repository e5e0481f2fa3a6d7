/*
 * Decides the next step once session state arrives. For a loaded user it checks three permission
 * groups, then asks for permissions, reports missing profile data or reports success. An error
 * state asks for login, and other states do nothing. Each outcome callback is switched onto the
 * main dispatcher, so the checks themselves may run on a background one.
 */
package app.action

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.data4.User
import app.di.ClientHolder
import app.ui.compose2.ContentResult
import app.ui.compose2.UiState
import app.ui.compose2.ErrorResult
import app.viewmodel.PermissionGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PermissionCheckCoroutine(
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
    // Логика из LaunchedEffect
    when (currentUser) {
        is ContentResult<*> -> {
            // Сначала проверяются все группы, затем результаты объединяются
            val allGranted =
                PermissionGroup.all().map { group ->
                    val client = permissionsFlow.value
                    // Groups are matched by position: ordinals 0 and 1 use checkers from the
                    // client holder, and 2 is the notification permission. A group at any later
                    // ordinal throws.
                    when (group.ordinal) {
                        0 -> client.firstGroupChecker().isGranted()
                        1 -> client.secondGroupChecker().isGranted()
                        2 -> {
                            var granted = true
                            // Below API 33 notification posting is not a runtime permission, so
                            // group 2 stays granted there.
                            if (Build.VERSION.SDK_INT >= 33) {
                                val denied = Build.VERSION.SDK_INT >= 33 &&
                                    ContextCompat.checkSelfPermission(appContext, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_DENIED
                                if (Build.VERSION.SDK_INT >= 33 && denied) {
                                    granted = false
                                }
                            }
                            granted
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }.all { it }
            // One ungranted group is enough to request permissions; the profile check runs only
            // after every group passes.
            if (!allGranted) {
                withContext(Dispatchers.Main) {
                    onRequestPermissions(notificationsGranted)
                }
            } else {
                val user = currentUser.content as User
                // Both fields must be unset, so a year of 0 with gender "f" still goes to
                // onAllPermissionsAreGranted.
                if ((user.yearOfBirth == 0) && user.gender.isNullOrEmpty())
                    withContext(Dispatchers.Main) {
                        onGenderAndYearOfBirthIsEmpty(accessToken)
                    }
                else
                    withContext(Dispatchers.Main) {
                        onAllPermissionsAreGranted()
                    }
            }
        }
        is ErrorResult -> {
            withContext(Dispatchers.Main) {
                onRequestLogin()
            }
        }
        else -> { /* Остальные состояния — ничего не делаем */
        }
    }
}
