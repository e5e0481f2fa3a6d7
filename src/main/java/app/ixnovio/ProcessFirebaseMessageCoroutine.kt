/*
 * Builds the body that a worker runs for an incoming push message, and picks the action from the
 * "messageType" input. For a SYNC message it checks the stored account token against the user
 * profile. If the profile can't be fetched, it cancels scheduled locks and clears credentials,
 * notifications and local data; otherwise it registers the device and, when the registration is
 * active, stores and confirms IFTTT triggers. A NEW_TOKEN message registers the push token on the
 * app scope. Failures in SYNC ask for a retry, other failures still report success, and
 * cancellation is rethrown.
 */
package app.ixnovio

import app.analytics.AnalyticsHolder
import entity.IftttTriggerEntity
import app.model.ScheduledLock
import app.lock.model.LockType
import message.MessageType

import androidx.credentials.ClearCredentialStateRequest
import androidx.work.ListenableWorker
import androidx.work.impl.WorkManagerImpl

import com.fenvarex.appdetox.qualitytime.worker.ProcessFirebaseMessageWorker

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Returns a suspend lambda instead of running it, so the worker chooses the scope it runs in; the
 * work label lets the SYNC branch return retry early.
 */
internal fun processFirebaseMessage(
    worker: ProcessFirebaseMessageWorker
): suspend CoroutineScope.() -> ListenableWorker.Result = work@{
    runCatching {
        // Waits only for the first emitted account; an empty token skips the validity check and
        // NEW_TOKEN registration.
        val accountToken = worker.accountRepository.observeAccount().first().token
        val messageType = worker.inputData.getString("messageType") ?: ""
        // A missing or unknown type becomes null instead of throwing, so it falls to the else
        // branch and succeeds; for example "sync" becomes SYNC after uppercasing.
        val type = runCatching { MessageType.valueOf(messageType.uppercase(Locale.ROOT)) }.getOrNull()
        when (type) {
            MessageType.SYNC -> runCatching {
                // A failed profile lookup with a non-empty token is treated as an invalid account;
                // an empty token goes straight to registration.
                if (accountToken.isNotEmpty() && worker.getUserProfile(accountToken).getOrNull() == null) {
                    // The account is no longer valid: stop all work and clear local state
                    val workManager = WorkManagerImpl.getInstance(worker.applicationContext)
                    workManager.b("BackUpDataWorker")
                    workManager.b("RestoreDataWorker")
                    worker.syncManager.stop()
                    val scheduler = worker.scheduler
                    // Only locks of the scheduled type are cancelled; locks of other types stay in
                    // place.
                    val locks = worker.lockRepository.dao.getByType(LockType.SCHEDULED_LOCK)
                        .filterIsInstance<ScheduledLock>()
                        .toTypedArray()
                    scheduler.cancel(*locks)
                    scheduler.scheduleDailyRecap(false, false)
                    worker.credentialManager.clearCredentialState(ClearCredentialStateRequest())
                    worker.notificationHelper.get().cancelAll()
                    AnalyticsHolder.getInstance().setUserId(null)
                    worker.userRepository.clear()
                    worker.usageRepository.deleteAll()
                    runCatching { worker.updateWidgets() }
                } else {
                    val androidId = worker.getAndroidId()
                    val registration = worker.registerDevice(accountToken, androidId).getOrNull()
                    if (registration?.status?.active == true) {
                        val triggers = worker.getIftttTriggers(accountToken).getOrNull() ?: emptyList()
                        for (trigger in triggers) {
                            // Each insert is wrapped on its own, so one bad trigger doesn't stop
                            // the rest from being stored.
                            runCatching {
                                val server = trigger.server
                                val triggerType = server.type
                                worker.iftttTriggerRepository.insert(
                                    IftttTriggerEntity(
                                        server.id,
                                        server.name,
                                        triggerType,
                                        triggerType.name + server.category + server.name,
                                        server.category,
                                        true
                                    )
                                )
                            }
                        }
                        // All fetched triggers are confirmed, including any whose insert failed.
                        worker.confirmIftttTriggers(accountToken, triggers)
                    }
                }
            }.onFailure {
                // Cancellation must propagate so the worker stops instead of asking for a retry.
                if (it is CancellationException) {
                    throw it
                }
                return@work ListenableWorker.Result.retry()
            }
            MessageType.NEW_TOKEN -> {
                val token = worker.inputData.getString("token") ?: ""
                if (accountToken.isNotEmpty() && token.isNotEmpty()) {
                    // Runs on the app scope with an empty exception handler, so the worker returns
                    // success without waiting and any registration error is dropped.
                    worker.appScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                        worker.registerPushToken(token)
                    }
                }
            }
            else -> Unit
        }
    }.onFailure {
        if (it is CancellationException) {
            throw it
        }
    }
    // Also reached after any failure that is not a cancellation outside the SYNC retry path.
    ListenableWorker.Result.success()
}
