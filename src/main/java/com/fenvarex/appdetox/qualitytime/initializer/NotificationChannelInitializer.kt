/*
 * Registers the app's notification channels at startup. Each channel and the
 * NotificationManagerCompat come from the notifier the entry point provides. It declares no
 * dependencies, so it is not ordered after any other initializer.
 */
package com.fenvarex.appdetox.qualitytime.initializer

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationManagerCompat
import androidx.startup.Initializer
import app.ui.compose2.QualityTimeNotifier
import dagger.hilt.EntryPoints
import entrypoint.InitializerEntryPoint

@StabilityInferred(parameters = 0)
class NotificationChannelInitializer : Initializer<Unit> {

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

    override fun create(context: Context) {
        val appContext = context.applicationContext
        checkNotNull(appContext) { "applicationContext was not found in InitializerEntryPoint" }
        val appComponent = EntryPoints
            .get(appContext, InitializerEntryPoint::class.java)
        val notificationController: QualityTimeNotifier =
            appComponent.workManagerSetup()
        val channels = listOf(
            notificationController.serviceChannel,
            notificationController.recapChannel,
            notificationController.breakChannel,
            notificationController.newVersionChannel,
            notificationController.foregroundInfoChannel,
            notificationController.lockscreenServiceChannel,
            notificationController.pushChannel,
            notificationController.segmentChannel,
            notificationController.segmentUsageChannel
        )
        val notificationManager: NotificationManagerCompat =
            notificationController.notificationManager
        // Channels must exist before notifications are posted to them on Android 8.0 and later,
        // and on older versions this call does nothing. Re-creating an existing channel id keeps
        // the user's settings for it.
        notificationManager.createNotificationChannelsCompat(channels)
    }
}
