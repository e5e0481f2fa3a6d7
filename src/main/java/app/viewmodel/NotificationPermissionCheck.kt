/*
 * Builds one granted flag for each required permission state by asking the matching permission
 * helper, and passes the pairs to updateChecked.
 */
package app.viewmodel

import android.Manifest
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks which permissions are currently granted and hands the result
 * to the view model on the main thread.
 */
class NotificationPermissionCheck(private val viewModel: PermissionsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {

        val result = PermissionState.required().map { state ->
            val granted = when (state) {
                PermissionState.USAGE -> viewModel.usagePermission.isGranted()
                PermissionState.DISPLAY -> viewModel.displayPermission.isGranted()
                PermissionState.NOTIFICATION -> {
                    // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU),
                    // so earlier versions count it as granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        viewModel.notificationPermission.isPermissionGranted(
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    } else true
                }
            }
            state to granted
        }

        // Only updateChecked is moved to Main; the checks above run in the caller's coroutine
        // context.
        withContext(Dispatchers.Main) {
            viewModel.updateChecked(result)
        }
    }
}
