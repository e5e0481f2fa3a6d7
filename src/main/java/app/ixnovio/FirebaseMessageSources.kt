package app.ixnovio

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager
import app.analytics.AnalyticsHolder
import app.data4.DeviceCommand
import app.data5.AuthProvider
import app.data5.IftttTriggerSaver
import app.data5.SessionDao
import app.data5.SettingsService
import app.data5.ViewHolderBinder
import app.data5.getLocksByType
import app.lock.model.LockType
import app.model.ScheduledLock
import app.model.Settings2
import app.scheduler.AlarmScheduler
import app.sync.UserFetchJob
import app.ui.compose2.ComposeMarker
import com.fenvarex.appdetox.qualitytime.core.database.model.IftttTriggerEntity as StoredTrigger
import com.fenvarex.appdetox.qualitytime.core.model.IftttTrigger
import com.fenvarex.appdetox.qualitytime.worker.ProcessFirebaseMessageWorker
import com.fenvarex.appdetox.qualitytimeforself.ui.widget.DashboardWidget
import com.fenvarex.appdetox.qualitytimeforself.ui.widget.WideDashboardWidget
import entity.IftttTriggerEntity
import javax.inject.Provider
import kotlinx.coroutines.flow.first

// processFirebaseMessage's names for the worker's members.

internal val ProcessFirebaseMessageWorker.accountRepository get() = getSettings
internal fun app.data5.DataStoreService.observeAccount() = dataStoreFlow
internal val Settings2.token get() = accessToken

/** The signed-in user, or a failure when the server no longer knows the token. */
internal suspend fun ProcessFirebaseMessageWorker.getUserProfile(token: String) = UserFetchJob(pingServer.provider, token)()

internal fun WorkManager.b(uniqueWorkName: String) = cancelUniqueWork(uniqueWorkName)

internal val ProcessFirebaseMessageWorker.syncManager get() = serviceManager
internal fun ComposeMarker.stop() = stopService()

internal val ProcessFirebaseMessageWorker.scheduler get() = alarmScheduler
internal fun AlarmScheduler.cancel(vararg locks: ScheduledLock) = cancelAlarms(*locks)

internal val ProcessFirebaseMessageWorker.lockRepository get() = getAllLock
internal val SessionDao.dao get() = this
internal suspend fun SessionDao.getByType(type: LockType) = getLocksByType(type)

internal val ProcessFirebaseMessageWorker.notificationHelper
    get() = Provider { NotificationManagerCompat.from(applicationContext) }

internal fun AnalyticsHolder.getInstance() = getAnalytics()

internal val ProcessFirebaseMessageWorker.userRepository get() = resetDataStore
internal suspend fun SettingsService.clear() = loadSettings()
internal val ProcessFirebaseMessageWorker.usageRepository get() = clearAllTables
internal suspend fun AuthProvider.deleteAll() = clearData()

/** Has the placed dashboard widgets drawn again. */
internal fun ProcessFirebaseMessageWorker.updateWidgets() {
    val manager = AppWidgetManager.getInstance(applicationContext)
    for (provider in listOf(DashboardWidget::class.java, WideDashboardWidget::class.java)) {
        val ids = manager.getAppWidgetIds(ComponentName(applicationContext, provider))
        applicationContext.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(applicationContext, provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
    }
}

internal operator fun ViewHolderBinder.invoke(): String = androidId

/** Whether the server has commands for this device (the settings check, as the IFTTT trigger sync makes it). */
internal suspend fun ProcessFirebaseMessageWorker.registerDevice(token: String, deviceUid: String) =
    checkForUpdatedSettings(token, deviceUid).map { it as com.fenvarex.appdetox.qualitytime.core.model.ModificationFlagsEntity? }
internal val com.fenvarex.appdetox.qualitytime.core.model.ModificationFlagsEntity.status get() = flags
internal val com.fenvarex.appdetox.qualitytime.core.model.FlagsEntity.active get() = isUserIncomingCommands

/** The commands the server holds for the device: each carries an IFTTT trigger. */
internal suspend fun ProcessFirebaseMessageWorker.getIftttTriggers(token: String) = getCommands(token)
internal val DeviceCommand.server get() = parameters
/** The trigger's app (its package). */
internal val IftttTrigger.Server.name get() = optPkg
/** The trigger's threshold. */
internal val IftttTrigger.Server.category get() = threshold

internal val ProcessFirebaseMessageWorker.iftttTriggerRepository get() = insertIftttTrigger

/** Stores one trigger beside the others (the table's writer replaces all of them at once). */
internal suspend fun IftttTriggerSaver.insert(trigger: IftttTriggerEntity) {
    val dao = provider.source.qualityTimeDatabase.get().userDao()
    val stored = StoredTrigger(trigger.id, trigger.uid, trigger.type, trigger.optPkg, trigger.value, trigger.enable)
    dao.replaceAll(*(dao.getIftttTriggers().filter { it.id != trigger.id } + stored).toTypedArray())
}

/** Tells the server the commands were taken in, so it stops sending them. */
internal suspend fun ProcessFirebaseMessageWorker.confirmIftttTriggers(token: String, triggers: List<DeviceCommand>) =
    confirmCommands(token, triggers.map { it.commandId })

internal val ProcessFirebaseMessageWorker.appScope get() = coroutineScope

/** Sends the new push token ("FCM:" + token, as FcmTokenSendLambda does) with the app's version and the SDK level. */
internal suspend fun ProcessFirebaseMessageWorker.registerPushToken(token: String) =
    updateDeviceInfo.registerPushToken(getSettings.dataStoreFlow.first().accessToken, "FCM:$token", 184, "4.1.9", Build.VERSION.SDK_INT)
