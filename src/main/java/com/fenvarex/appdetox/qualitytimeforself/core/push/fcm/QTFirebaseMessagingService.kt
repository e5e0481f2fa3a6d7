/*
 * Handles push messages and token refreshes. A message that carries both a notification payload
 * and a deeplink data field is shown as a local notification that opens the main activity at that
 * link. A data message with a type field, and every new token, is handed to
 * ProcessFirebaseMessageWorker through WorkManager. Both paths use one unique work name with
 * APPEND_OR_REPLACE, so the requests run one after another, each waiting for a connected network.
 * onCreate calls inject, which fills the fields from a Hilt component that generatedComponent
 * builds lazily.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.push.fcm

import android.Manifest
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.scheduler.MAIN_ACTIVITY
import com.fenvarex.appdetox.qualitytime.worker.ProcessFirebaseMessageWorker
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.internal.Preconditions
import app.core.ServiceComponent as ServiceComponentImpl
import app.ui.compose2.QualityTimeNotifier
import kotlin.random.Random

class QTFirebaseMessagingService : FirebaseMessagingService(), LifecycleOwner,
    GeneratedComponentManager<Any> {
    /**
     * Created at construction so it can dispatch from onCreate on. The registry below reads its
     * lifecycle, so this must come first.
     */
    protected val dispatcher = ServiceLifecycleDispatcher(this)

    private val registry = dispatcher.lifecycle as LifecycleRegistry
    override val lifecycle: Lifecycle
        get() = registry

    /**
     * Volatile so the double-checked locking in generatedComponent never sees a half-built manager
     * from another thread.
     */
    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val componentLock = Any()
    private var injected = false
    /**
     * Double-checked creation. The outer check skips the lock once the manager exists, and the
     * inner check stops two threads that both passed the outer one from each building a manager.
     */
    override fun generatedComponent(): Any {
        if (this.componentManager == null) {
            synchronized(componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = ServiceComponentManager(this)
                }
            }
        }
        // The !! cannot fail, because the field was set above and is never cleared.
        return this.componentManager!!.generatedComponent()
    }

    /**
     * These three fields are set only by inject. onMessageReceived and onNewToken throw if they
     * run before onCreate.
     */
    private lateinit var qtNotificationManager: QualityTimeNotifier
    private lateinit var workManager: WorkManager
    private lateinit var notificationManagerCompat: NotificationManagerCompat

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Both keys are optional, and a missing key gives null.
        val messageType = remoteMessage.data["type"]

        val deeplinkType = remoteMessage.data["deeplink"]

        // The notification is built only when the message has a notification payload and a
        // deeplink field. If either is missing, control skips to the work enqueue below.
        remoteMessage.notification?.let { notification ->
            deeplinkType?.let {
                val deeplinkUri = deeplinkType.toUri()
                // A missing body becomes an empty content text.
                val body = notification.body ?: ""
                val channel = qtNotificationManager.pushChannel
                // The channel is registered only when it does not exist yet
                if (runCatching {
                        qtNotificationManager.notificationManager.getNotificationChannelCompat(channel.id)
                    }.getOrNull() == null
                ) {
                    qtNotificationManager.notificationManager.createNotificationChannel(channel)
                }
                val context = qtNotificationManager.context
                val contentIntent = TaskStackBuilder.create(context).run {
                    addNextIntentWithParentStack(
                        Intent(Intent.ACTION_VIEW, deeplinkUri).setClassName(context, MAIN_ACTIVITY).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                    )
                    // Request code 4 is fixed, so a later push with the same deeplink reuses this
                    // PendingIntent, and FLAG_UPDATE_CURRENT refreshes it.
                    getPendingIntent(4, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                }
                NotificationCompat.Builder(context, channel.id)
                    // Small icon drawable resource
                    .setSmallIcon(2131165467)
                    .setContentIntent(contentIntent)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .build()
                    .run {
                        // Without the permission, the notification is dropped with no error, and
                        // the work enqueue below still runs.
                        if (ContextCompat.checkSelfPermission(
                                this@QTFirebaseMessagingService, Manifest.permission.POST_NOTIFICATIONS
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // A random id makes each push a separate notification instead of
                            // replacing the previous one. Two pushes collide only if they draw the
                            // same int.
                            notificationManagerCompat.notify(
                                Random.nextInt(), this
                            )
                        }
                    }
            }
        }

        // This check is independent of the notification path, so one message can both show a
        // notification and enqueue work. Only the type value is passed on; other data fields are
        // not forwarded.
        if (remoteMessage.data.isNotEmpty() && messageType != null) {
            with(workManager) {
                // APPEND_OR_REPLACE chains the request after pending work under the shared name.
                // If that earlier work failed or was cancelled, it starts a fresh chain instead.
                OneTimeWorkRequestBuilder<ProcessFirebaseMessageWorker>()
                    .setConstraints(
                        Constraints.Builder().setRequiredNetworkType(
                            NetworkType.CONNECTED
                        ).build()
                    )
                    .setInputData(workDataOf("messageType" to messageType))
                    .build()
                    .also { request ->
                        enqueueUniqueWork(
                            "ProcessFirebaseMessageWorker", ExistingWorkPolicy.APPEND_OR_REPLACE, request
                        )
                    }
            }
        }
    }

    /**
     * The token travels in the input data under the fixed type NEW_TOKEN. It shares the queue and
     * network constraint with the message path.
     */
    override fun onNewToken(token: String) {
        with(workManager) {
            OneTimeWorkRequestBuilder<ProcessFirebaseMessageWorker>()
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(
                        NetworkType.CONNECTED
                    ).build()
                )
                .setInputData(
                    workDataOf(
                        "messageType" to "NEW_TOKEN",
                        "token" to token
                    )
                )
                .build()
                .also { request ->
                    enqueueUniqueWork(
                        "ProcessFirebaseMessageWorker", ExistingWorkPolicy.APPEND_OR_REPLACE, request
                    )
                }
        }
    }

    /**
     * The injected flag makes a repeated call skip resolution, but super.onCreate runs on every
     * call. Calling super here means it runs after the fields are set.
     */
    fun inject() {
        // Resolves the dependencies from the generated component
        if (!injected) {
            injected = true

            // The cast throws ClassCastException if the component has any other type.
            val serviceComponent = this.generatedComponent() as ServiceComponentImpl
            val singletonComponent = serviceComponent.component

            val context = singletonComponent.provideContext()
            // Throws NullPointerException if the provided context is null.
            Preconditions.checkNotNullFromProvides(context)

            notificationManagerCompat = NotificationManagerCompat.from(context)

            qtNotificationManager = singletonComponent.workManagerSetupProvider.get()

            workManager = singletonComponent.provideWorkManager()
        }

        super.onCreate()
    }

    /**
     * ON_CREATE is dispatched first. inject then fills the fields and calls super.onCreate.
     */
    override fun onCreate() {
        dispatcher.onServicePreSuperOnCreate()
        inject()
    }

    /**
     * ON_STOP and ON_DESTROY are dispatched before the super call.
     */
    override fun onDestroy() {
        dispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    /**
     * The deprecated onStart is still the hook where the dispatcher emits ON_START.
     */
    override fun onStart(intent: Intent?, startId: Int) {
        dispatcher.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }


}
