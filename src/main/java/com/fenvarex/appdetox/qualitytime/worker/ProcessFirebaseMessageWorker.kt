/*
 * Runs the background work that the messaging service queues for an incoming push message or a new
 * token. WorkManager builds the worker through Hilt, which supplies every constructor argument
 * except the assisted context and parameters. doWork then hands the whole worker to
 * ProcessFirebaseMessageCoroutine, which reaches the dependencies through the public properties.
 * The input data holds messageType, plus token for new tokens.
 */
package com.fenvarex.appdetox.qualitytime.worker

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import com.facebook.login.LoginManager
import app.scheduler.AlarmScheduler
import app.ui.compose2.QualityTimeNotifier
import app.ui.compose2.ComposeMarker
import app.data5.AuthProvider
import app.data5.CheckForUpdatedSettings
import app.data5.ConfirmCommands
import app.data5.DataStoreService
import app.data5.GetCommands
import app.data5.IftttTriggerSaver
import app.data5.NavigationBinder
import app.data5.MessagingSourceA
import app.data5.SessionDao
import app.data5.SettingsService
import app.data5.MessagingSourceI
import app.data5.ViewHolderBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dependencies are public vals so the coroutine can read them from the worker.
 * qtNotificationManager is a bare constructor parameter, so it is not kept as a property.
 */
@HiltWorker
class ProcessFirebaseMessageWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    val getSettings: DataStoreService,
    val serviceManager: ComposeMarker,
    val pingServer: MessagingSourceA,
    val getAllLock: SessionDao,
    val alarmScheduler: AlarmScheduler,
    val credentialManager: CredentialManager,
    val clearAllTables: AuthProvider,
    val resetDataStore: SettingsService,
    val checkForUpdatedSettings: CheckForUpdatedSettings,
    val getAndroidId: ViewHolderBinder,
    val getCommands: GetCommands,
    val insertIftttTrigger: IftttTriggerSaver,
    val confirmCommands: ConfirmCommands,
    qtNotificationManager: QualityTimeNotifier,
    val updateDeviceInfo: MessagingSourceI,
    val loginManager: dagger.Lazy<LoginManager>,
    val sendAccessTokenInvalidateEvent: NavigationBinder,
    val coroutineScope: CoroutineScope,
) :
    CoroutineWorker(appContext, params) {
    /**
     * Runs on Dispatchers.Default instead of the worker's default dispatcher. Whatever run()
     * returns becomes this worker's Result.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.Default) {
        ProcessFirebaseMessageCoroutine(this@ProcessFirebaseMessageWorker).run()
    }
}
