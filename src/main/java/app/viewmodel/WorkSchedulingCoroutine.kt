/*
 * Walks the reminders in order, reads each permission group's grant status and passes it to a
 * preference action run on the main dispatcher. A granted intro group also queues unique
 * background work: a network-bound restore that carries the stored access token when the new-user
 * flag is false, and an initial-data load otherwise. Reminders that match no branch are skipped.
 */
package app.viewmodel

import app.ixnovio.LoadInitialDataWork
import kotlinx.coroutines.CoroutineScope
import com.fenvarex.appdetox.qualitytime.worker.RestoreDataWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal suspend fun ScheduleViewModel.runWorkScheduling() {
    reminders.forEach { reminder ->
        when (reminder) {
            PermissionGroup.NOTIFICATION -> {
                val granted = notificationSource.hasNotificationPermission(android.Manifest.permission.POST_NOTIFICATIONS)
                // The unchecked cast lets the PreferenceSaver serve as the block that withContext
                // runs on Main.
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main, PreferenceSaver(this@runWorkScheduling, reminder, granted, null) as suspend CoroutineScope.() -> Unit)
            }

            PermissionGroup.INTRO -> {
                // Throws unless readStatus yields a non-null Boolean.
                val granted = systemSource.readStatus() as Boolean
                if (granted) {
                    // Foreground promotion happens only below Android 14 (API 34).
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        serviceManager.promoteToForeground()
                    }
                    if (!newUserFlow.value) {
                        // first() suspends for one DataStore emission and uses that snapshot's
                        // token.
                        val accessToken =
                            settingsRepository.getDataStoreFlow().first().accessToken
                        val data = androidx.work.workDataOf("accessToken" to accessToken)
                        val restoreRequest = androidx.work.OneTimeWorkRequestBuilder<RestoreDataWorker>()
                            .setInputData(data)
                            .setConstraints(
                                androidx.work.Constraints.Builder()
                                    .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                                    .build()
                            )
                            .build()
                        // KEEP leaves any pending or running work of this name in place, so
                        // repeated grants never queue a second restore.
                        workManager.enqueueUniqueWork(
                            "RestoreDataWorker",
                            androidx.work.ExistingWorkPolicy.KEEP,
                            restoreRequest
                        )
                    } else {
                        // The same KEEP rule applies, under a separate unique name.
                        workManager.enqueueUniqueWork(
                            "LoadInitialDataWorker",
                            androidx.work.ExistingWorkPolicy.KEEP,
                            LoadInitialDataWork.request()
                        )
                    }
                }
                // Runs even when the group is not granted, so the false status is passed on too.
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main, PreferenceWriter(this@runWorkScheduling, reminder, granted, null) as suspend CoroutineScope.() -> Unit)
            }

            PermissionGroup.UNLOCK_INFO -> {
                // The battery-optimisation exemption (thirdSource, the check the start route makes for this group).
                val granted = thirdSource.readStatus() as Boolean
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main, PreferenceWriter(this@runWorkScheduling, reminder, granted, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
