/*
 * Acts on the result of a saved-login lookup. On content, an account flagged newAccount goes
 * straight to onAlreadyLoggedIn. Any other account has each permission group checked, gets a
 * network-bound restore job queued when all groups pass, and is reported through onSignInResult.
 * On an error, a snackbar appears only when there is no active network. The view model is read
 * from viewModelLazy and cast to AppComponent2 at each use.
 */
package app.ui

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.core.app.ActivityCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.action.isGranted
import app.core.AppComponent2
import app.data4.DeviceActivation
import app.data5.setNewUser
import app.ui.compose2.ContentResult
import app.ui.compose2.UiState
import app.ui.compose2.ErrorResult
import app.viewmodel.PermissionGroup
import com.fenvarex.appdetox.qualitytime.worker.RestoreDataWorker
import kotlinx.coroutines.flow.first

class NotificationRestoreCoroutine(private val state: UiState, val snackbarHostState: SnackbarHostState, val message: String, private val onAlreadyLoggedIn: (String) -> Unit, val onSignInResult: (Boolean, String, Boolean) -> Unit, private val viewModelLazy: Lazy<*>, val activity: ComponentActivity) {

    suspend fun run() {
        if (state is ContentResult<*>) {
            val savedLoginUser = state.content as DeviceActivation
            // A newAccount login skips the permission checks, the restore job and onSignInResult.
            if (savedLoginUser.newAccount) {
                onAlreadyLoggedIn(savedLoginUser.accessToken)
                return
            }
            // map evaluates every group without short-circuiting, so the settings flow may still
            // be read even if an earlier group failed.
            val results = PermissionGroup.all().map { perm ->
                val viewModel = viewModelLazy.value as AppComponent2
                when (perm) {
                    PermissionGroup.INTRO -> viewModel.firstGroupChecker().isGranted()
                    PermissionGroup.UNLOCK_INFO -> viewModel.secondGroupChecker().isGranted()
                    // Below API 33 the notification group counts as granted.
                    PermissionGroup.NOTIFICATION -> if (Build.VERSION.SDK_INT >= 33) {
                        if (viewModel.notificationPermissionChecker().hasNotificationPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                            true
                        } else if (viewModel.settingsStore().getDataStoreFlow().first().isNotificationPermissionRequestedBefore) {
                            !viewModel.notificationPermissionChecker().hasNotificationPermission(Manifest.permission.POST_NOTIFICATIONS) &&
                                !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            // Never requested and not granted, so the restore job is not queued.
                            false
                        }
                    } else true
                }
            }
            // all returns true for an empty list.
            val isAllPermissionGranted = results.all { it }
            if (isAllPermissionGranted) {
                val builder = (viewModelLazy.value as AppComponent2).provideWorkManager()
                val data = Data.Builder()
                    .putString("accessToken", savedLoginUser.accessToken)
                    .build()
                // The CONNECTED constraint holds the job until a network is available, and the
                // token reaches the worker under the key "accessToken".
                val request = OneTimeWorkRequest.Builder(RestoreDataWorker::class.java)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setInputData(data)
                    .build()
                // KEEP means that if unique work named "RestoreDataWorker" already exists, this
                // request is dropped rather than queued as a duplicate.
                builder.enqueueUniqueWork("RestoreDataWorker", ExistingWorkPolicy.KEEP, request)
                // The permission pages' flag (the log out sets it) is cleared, as the pages clear it.
                (viewModelLazy.value as AppComponent2).settingsStore().setNewUser(false)
            }
            val user = savedLoginUser.user
            // For example, yearOfBirth 0 with gender null or "" gives true, while yearOfBirth 1990
            // gives false whatever the gender.
            val isNewUser = (user.yearOfBirth == 0) && user.gender.isNullOrEmpty()
            // Called whether or not the permissions passed, with that outcome as the first
            // argument.
            onSignInResult(isAllPermissionGranted, savedLoginUser.accessToken, isNewUser)
        } else if (state is ErrorResult) {
            // Shows the message only when there is no active network
            val isConnected = (viewModelLazy.value as AppComponent2).connectivityManagerProvider.get().activeNetwork != null
            if (!isConnected) {
                snackbarHostState.showSnackbar(message)
            }
        }
    }
}
