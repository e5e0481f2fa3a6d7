package app.ui.compose2

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import app.R

/**
 * Posts the app's notifications and owns their channels, which NotificationChannelInitializer
 * creates at start-up: the tracking service's ongoing notification, the workers' foreground
 * notices, the daily recap, upcoming breaks and the mission notices.
 */
class QualityTimeNotifier(val context: Context) {
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    val serviceChannel = channel("service", NotificationManagerCompat.IMPORTANCE_LOW, R.string.lbl_notif_channel_service)
    val recapChannel = channel("recap", NotificationManagerCompat.IMPORTANCE_DEFAULT, R.string.lbl_notif_channel_recap)
    val breakChannel = channel("break", NotificationManagerCompat.IMPORTANCE_HIGH, R.string.lbl_notif_channel_break)
    val newVersionChannel =
        channel("new_version", NotificationManagerCompat.IMPORTANCE_DEFAULT, R.string.lbl_notif_channel_update)
    val foregroundInfoChannel =
        channel("foreground_info", NotificationManagerCompat.IMPORTANCE_MIN, R.string.lbl_notif_channel_background)
    val lockscreenServiceChannel =
        channel("lockscreen_service", NotificationManagerCompat.IMPORTANCE_LOW, R.string.lbl_notif_channel_lock_screen)
    val pushChannel = channel("push", NotificationManagerCompat.IMPORTANCE_DEFAULT, R.string.lbl_notif_channel_news)
    val segmentChannel =
        channel("segment", NotificationManagerCompat.IMPORTANCE_DEFAULT, R.string.lbl_notif_channel_missions)
    val segmentUsageChannel =
        channel("segment_usage", NotificationManagerCompat.IMPORTANCE_DEFAULT, R.string.lbl_notif_channel_usage)

    private fun channel(id: String, importance: Int, name: Int): NotificationChannelCompat =
        NotificationChannelCompat.Builder(id, importance).setName(context.getString(name)).build()

    /** Posts when the app may post notifications; otherwise the notification is dropped. */
    fun postNotification(manager: NotificationManagerCompat, id: Int, notification: Notification) {
        if (Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            manager.notify(id, notification)
        }
    }

    private fun builder(channel: NotificationChannelCompat, title: String, text: String?): NotificationCompat.Builder {
        // Posting to a channel that was never created shows nothing from API 26 on.
        if (runCatching { notificationManager.getNotificationChannelCompat(channel.id) }.getOrNull() == null) {
            notificationManager.createNotificationChannel(channel)
        }
        return NotificationCompat.Builder(context, channel.id)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(openApp(null, null))
    }

    /** Opens the app, on the route given (a deep link) or on its start screen. */
    private fun openApp(route: String?, extras: Bundle?): PendingIntent {
        val intent = if (route == null) {
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        } else {
            val uri = Uri.Builder().scheme(context.getString(R.string.main_app_scheme))
                .authority(context.packageName)
                .appendEncodedPath(route)
                .build()
            Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
        }
        extras?.let { intent.putExtras(it) }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return PendingIntent.getActivity(
            context, route.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun serviceNotification(unlocks: Long, screenTime: Long): Notification =
        builder(
            serviceChannel,
            context.getString(R.string.text_usage_time),
            context.getString(
                R.string.notification_service_text, DateUtils.formatElapsedTime(screenTime / 1000), unlocks
            )
        ).setOngoing(true)
            .setOnlyAlertOnce(true)
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()

    /** Puts the tracking service in the foreground under its ongoing notification (id 3). */
    fun startForeground(service: Service) {
        ServiceCompat.startForeground(
            service, SERVICE_NOTIFICATION_ID, serviceNotification(0, 0),
            if (Build.VERSION.SDK_INT >= 34) ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE else 0
        )
    }

    /** Refreshes the ongoing notification with today's screen time (ms) and unlocks. */
    fun postServiceNotification(unlocks: Long, screenTime: Long) {
        postNotification(notificationManager, SERVICE_NOTIFICATION_ID, serviceNotification(unlocks, screenTime))
    }

    /** The notice a worker shows while it runs in the foreground; id keeps the workers apart. */
    fun createForegroundInfo(id: Int): ForegroundInfo =
        ForegroundInfo(
            id,
            builder(foregroundInfoChannel, context.getString(R.string.data_loading_msg), null)
                .setOngoing(true)
                .setSilent(true)
                .build()
        )

    /** Yesterday's recap: total screen time (ms), unlocks and the most used app. */
    fun showDailyReport(totalUsage: Long, unlockCount: Long, mostUsedApp: String) {
        val text = context.getString(
            R.string.notification_recap_text, DateUtils.formatElapsedTime(totalUsage / 1000), unlockCount, mostUsedApp
        )
        val notification = builder(recapChannel, context.getString(R.string.notification_recap_title), text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)
            .build()
        postNotification(notificationManager, RECAP_NOTIFICATION_ID, notification)
    }

    /** Announces a scheduled break (its start and end as shown to the user). */
    fun showUpcomingLock(startText: String, endText: String, lockId: Int) {
        val notification = builder(
            breakChannel,
            context.getString(R.string.notification_upcoming_break_title),
            context.getString(R.string.notification_upcoming_break_text, startText, endText)
        ).setAutoCancel(true).build()
        // One notification per scheduled break.
        postNotification(notificationManager, UPCOMING_NOTIFICATION_ID + lockId, notification)
    }

    /**
     * A missed mission: opens the bundle's target_page; the bundle (event id, type, content id)
     * travels with the intent.
     */
    fun sendMissionNotification(title: String, message: String, bundle: Bundle) {
        val notification = builder(segmentChannel, title, message)
            .setContentIntent(openApp(bundle.getString("target_page"), bundle))
            .setAutoCancel(true)
            .build()
        postNotification(notificationManager, MISSION_NOTIFICATION_ID, notification)
    }

    private companion object {
        const val SERVICE_NOTIFICATION_ID = 3
        const val RECAP_NOTIFICATION_ID = 4
        const val MISSION_NOTIFICATION_ID = 19
        const val UPCOMING_NOTIFICATION_ID = 1000
    }
}
