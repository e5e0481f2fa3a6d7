/*
 * Acts as a FlowCollector whose response to each emitted value is picked by classId, with target
 * cast to whatever object that case acts on. Depending on the case, it forwards values to
 * callbacks, collections or produced state, starts an activity, logs analytics, or runs a suspend
 * block on the IO or Main dispatcher. emit suspends until withContext returns, so a slow block
 * holds back the next emission. muteNotification serves case 11 and the companion launcher serves
 * case 6.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.compose

import android.content.Context
import android.content.Intent
import android.service.notification.StatusBarNotification
import android.view.View
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.ProduceStateScope
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import app.analytics.AnalyticsHolder
import app.auth.CredentialsEvent
import app.block.ui.PermittedAppsNavigator
import app.dao.RemoveRecordJob
import app.dao.UsageRepository
import app.links.UriFactory
import app.lock.model.AlertType
import app.lock.model.UiEvent
import app.mapping.ContextGuard
import app.model.SellaRel
import app.model.MutedNotification
import app.model.NonConsumable
import app.model.TimestampHolder
import app.model.UnacknowledgedPurchase
import app.monitor.UpdateInfo
import app.monitor.UpdateMonitor
import app.ui.compose2.ContentResult
import app.ui.compose2.Direction
import app.viewmodel.AppSelectionViewModel
import app.viewmodel.ApplySellaRelTask
import app.viewmodel.ClearAndReloadSuspendFunction
import app.viewmodel.CredentialLoginViewModel
import app.viewmodel.SellaRelViewModel3
import app.viewmodel.PermittedAppsUiState
import app.viewmodel.SignUpCoroutine
import com.safedk.android.utils.Logger
import com.fenvarex.appdetox.qualitytime.BlockActivity
import com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen.PermittedAppsFragment
import com.fenvarex.appdetox.qualitytimeforself.core.notifications.BlockNotificationService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.withContext

class NotificationHandler(val target: Any?, val classId: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                // Forwards only when the content's state is an UnacknowledgedPurchase. Values in
                // any other state are dropped.
                val content = (value as ContentResult<*>).content
                val state = (content as NonConsumable).state
                if (state is UnacknowledgedPurchase) {
                    (target as Function2<Any?, Any?, Any?>).invoke(content, state)
                }
            }
            // Appends every emission, duplicates included, to the target collection.
            1 -> {
                (target as MutableCollection<Any?>).add(value)
            }
            2 -> {
                // keeps the first value and stops the collection
                (target as Ref.ObjectRef<Any?>).element = value
                // Stores the first value and ends collection. The surrounding collect must catch
                // AbortFlowException, as the flow library's own first-value operators do.
                throw AbortFlowException(this)
            }
            // Plays haptic feedback on the target view for every emission. The value itself is not
            // read.
            3 -> {
                (target as View).performHapticFeedback(4, 2)
            }
            // Publishes each back-stack entry as the produced state's current value.
            4 -> {
                val entry = value as NavBackStackEntry
                (target as ProduceStateScope<NavBackStackEntry>).value = entry
            }
            5 -> {
                val event = value as UiEvent
                (target as Function1<UiEvent, Any?>).invoke(event)
            }
            // Values other than ContentResult are ignored. The id becomes a URI through UriFactory
            // and is opened in BlockActivity.
            6 -> {
                if (value is ContentResult<*>) {
                    val uriFactory = UriFactory(7)
                    val id = (value.content as TimestampHolder).id
                    val context = target as Context
                    val uri = uriFactory.uriFor(context, id)
                    val intent = Intent("android.intent.action.VIEW", uri, context, BlockActivity::class.java)
                    // Assigning replaces any flags set on the intent, rather than adding to them.
                    intent.flags = 872415232
                    startActivityWithLog(context, intent)
                }
            }
            7 -> {
                val direction = value as Direction
                // Logs only when the pager's j() returns 0 and the direction is not None.
                if ((target as PagerState).j() == 0 && direction != Direction.None) {
                    AnalyticsHolder.getAnalytics().logEvent("today_swipe", bundleOf())
                }
            }
            8 -> {
                val credentials = (value as CredentialsEvent).credentials
                val viewModel = target as CredentialLoginViewModel
                // Sign-up runs on IO, and emit waits for it to finish, so credential events are
                // handled one at a time.
                withContext(Dispatchers.IO, SignUpCoroutine(viewModel, credentials, null))
            }
            9 -> {
                // Applies the value on the main thread. emit returns only after the block
                // completes.
                withContext(
                    Dispatchers.Main,
                    ApplySellaRelTask(value as SellaRel, target as SellaRelViewModel3, null)
                )
            }
            // Clears and reloads with the emitted string array on the main thread before the next
            // emission is accepted.
            10 -> {
                withContext(
                    Dispatchers.Main,
                    ClearAndReloadSuspendFunction(target as AppSelectionViewModel, value as Array<String>, null)
                )
            }
            11 -> muteNotification(value as StatusBarNotification)
            // Overwrites the latest update, so only the most recent value is kept.
            12 -> {
                (target as UpdateMonitor).latest.set(value as UpdateInfo)
            }
            else -> {
                // Navigation from the permitted-apps state runs on the main thread, as the
                // fragment work requires.
                withContext(
                    Dispatchers.Main,
                    PermittedAppsNavigator(value as PermittedAppsUiState, target as PermittedAppsFragment, null)
                )
            }
        }
    }

    /**
     * Works in order: it cancels the notification, raises the lock's counter, then stores a record
     * of the muted notification.
     */
    suspend fun muteNotification(notification: StatusBarNotification) {
        val service = target as BlockNotificationService
        service.cancelNotification(notification.key)
        // Reads only the current settings value, suspending until one is available.
        val settings = service.getSettings().first()
        // An id of -1 means there is no active lock, and the counter is left alone. Otherwise the
        // lock is saved with its count raised by one, so 4 becomes 5.
        val lock = settings.lock.takeIf { it.id != -1L }
        if (lock != null) {
            service.setLock(lock.copy(blockedNotificationCount = lock.blockedNotificationCount + 1))
        }
        val insertMutedNotifications = service.insertMutedNotifications
        val postTime = notification.postTime
        val packageName = notification.packageName
        // Missing title, text or subText extras become empty strings rather than null.
        val title = notification.notification.extras.getCharSequence("android.title")?.toString() ?: ""
        val text = notification.notification.extras.getCharSequence("android.text")?.toString() ?: ""
        val subText = notification.notification.extras.getCharSequence("android.subText")?.toString() ?: ""
        // The record is an APP_NOTIFICATION with the notification's post time and package name.
        val mutedNotification = MutedNotification(
            null, postTime, null, packageName, AlertType.APP_NOTIFICATION, false, title, text, subText, null
        )
        val repository = insertMutedNotifications.repository
        val entity = ContextGuard.toEntity(mutedNotification)
        val dataSource = repository.delegate as UsageRepository
        // The database write runs RemoveRecordJob with the converted entity on IO.
        withContext(Dispatchers.IO, RemoveRecordJob(dataSource, entity, null))
    }

    companion object {
        /**
         * Logs a fixed message first. It returns without starting anything when the intent is
         * null.
         */
        @JvmStatic
        fun startActivityWithLog(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
