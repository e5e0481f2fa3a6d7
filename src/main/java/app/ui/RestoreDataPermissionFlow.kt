/*
 * Decides what follows a device activation result: for a content result it checks each permission
 * group, enqueues a one-time background restore when every check passes and the account is not
 * new, and then reports the outcome through the callback. For an error result it shows a localized
 * snackbar message instead. Permission checks go through the component held in the lazy dependency
 * holder, and the notification check also reads the settings store. Only a content result invokes
 * the callback.
 */
package app.ui

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.core.app.ActivityCompat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import app.data4.DeviceActivation
import app.core.AppComponent2
import app.data5.setNewUser
import app.di.AppDependencies
import app.util4.getErrorMessageResId
import app.util4.parseErrorCode
import app.ui.compose2.ContentResult
import app.ui.compose2.ErrorResult
import app.ui.compose2.UiState
import app.viewmodel.PermissionGroup
import com.fenvarex.appdetox.qualitytime.worker.RestoreDataWorker
import kotlinx.coroutines.flow.first

/**
 * Holds one UI state plus everything needed to act on it, so each instance handles exactly one
 * event.
 */
class RestoreDataPermissionFlow(
    private val event: UiState,
    private val callback: (Boolean, String, Boolean) -> Unit,
    private val sessionLazy: Lazy<AppDependencies>,
    private val hostActivity: ComponentActivity,
    private val snackbarState: SnackbarHostState,
    private val appContext: Context,
) {

    /**
     * Suspends because it reads the settings DataStore and because showSnackbar waits until the
     * snackbar is dismissed, so the call does not return before then.
     */
    suspend fun run() {
        when (event) {
            is ContentResult<*> -> {
                // Any other content type fails the cast with a ClassCastException.
                val device = event.content as DeviceActivation

                // Check every permission in turn
                val permissionStates = with(PermissionGroup.all()) {
                    map { permission ->
                        val comp = sessionLazy.value
                        // Permissions are matched by enum ordinal, so any PermissionGroup entry
                        // past ordinal 2 throws, and reordering the enum changes which checker
                        // serves which entry.
                        when (permission.ordinal) {
                            0 -> (comp as AppComponent2).primaryPermissionChecker().readStatus()
                            1 -> (comp as AppComponent2).secondaryPermissionChecker().readStatus()
                            2 -> {
                                // Below Android 13 there is no runtime notification permission, so
                                // this entry counts as granted.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    val component = comp as AppComponent2
                                    if (component.notificationPermissionChecker()
                                            .hasNotificationPermission(Manifest.permission.POST_NOTIFICATIONS)
                                    ) {
                                        // A granted notification permission passes without reading
                                        // the settings store.
                                        true
                                    } else if (component.settingsStore().getDataStoreFlow().first()
                                            .isNotificationPermissionRequestedBefore
                                    ) {
                                        // Already requested: counts only when still denied and no rationale is shown
                                        !component.notificationPermissionChecker()
                                            .hasNotificationPermission(Manifest.permission.POST_NOTIFICATIONS) &&
                                            !ActivityCompat.shouldShowRequestPermissionRationale(
                                                hostActivity,
                                                Manifest.permission.POST_NOTIFICATIONS
                                            )
                                    } else false
                                } else true
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // For example, states [true, true, false] give false, so no restore work is queued
                // and the callback receives false.
                val allGranted = permissionStates.all { it == true }

                // Enqueue restore work if all permissions are granted and the account is not new
                if (allGranted && !device.newAccount) {
                    (sessionLazy.value as AppComponent2).provideWorkManager()
                        .enqueueUniqueWork(
                            "RestoreDataWorker",
                            ExistingWorkPolicy.KEEP,
                            OneTimeWorkRequestBuilder<RestoreDataWorker>()
                                .setConstraints(
                                    Constraints.Builder()
                                        .setRequiredNetworkType(NetworkType.CONNECTED)
                                        .build()
                                )
                                .setInputData(
                                    workDataOf(
                                        "accessToken" to device.accessToken
                                    )
                                )
                                .build()
                        )
                    // The permission pages' flag (the log out sets it) is cleared, as the pages clear it.
                    (sessionLazy.value as AppComponent2).settingsStore().setNewUser(false)
                }

                // Both conditions must hold: yearOfBirth 0 with a null identity gives true, while
                // yearOfBirth 1990 gives false.
                val shouldSync =
                    device.user.yearOfBirth == 0 && device.user.identity.isNullOrEmpty()
                callback(
                    allGranted,
                    device.accessToken,
                    shouldSync
                )
            }

            is ErrorResult -> {
                event.error.message?.let {
                    // A null message shows nothing.
                    val message = parseErrorCode(it).getErrorMessageResId()
                    snackbarState.showSnackbar(appContext.getString(message))
                }
            }

            else -> Unit
        }
    }
}
