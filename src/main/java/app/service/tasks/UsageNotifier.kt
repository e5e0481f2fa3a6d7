/*
 * Turns each emitted pair of usage values into notifications: it refreshes the service
 * notification, then reads settings from the service's flows and may post a usage notification and
 * a mission notification. UsageNotifier acts as a FlowCollector, so all work runs inside emit, and
 * each setting is read with first() as a snapshot at that moment. The usage branch needs daily
 * usage on and hourly usage off, and compares the stored last-usage time with today's midnight and
 * with the current time. The mission branch then loads yesterday's and today's mission results and
 * notifies only on a failed app-usage or device-usage mission.
 */
package app.service.tasks

import android.app.TaskStackBuilder
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.analytics.AnalyticsHolder
import app.model.AppUsageMissionResult
import app.model.BreakTimeMissionResult
import app.model.DeviceUsageMissionResult
import app.model.UnknownMissionResult
import app.notification.links.StatisticsRoute
import app.ui.compose2.QualityTimeNotifier
import app.util.endOfDayMillis
import app.util.startOfDayMillis
import com.fenvarex.appdetox.qualitytime.MainActivity
import com.fenvarex.appdetox.qualitytime.R
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Passed as the collector of a flow of Long pairs; it keeps no state of its own between emissions,
 * so every decision is made again from the service's flows.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class UsageNotifier(
    private val service: QTService,
) : FlowCollector<Pair<Long, Long>> {
    /**
     * emit returns only after the whole check, including every flow read and notification post,
     * has finished.
     */
    override suspend fun emit(value: Pair<Long, Long>) {
        checkUsageAndNotify(value)
    }

    private suspend fun checkUsageAndNotify(currentUsage: Pair<Long, Long>) {
        val notificationManager = service.qtNotificationManager
        // Passes the pair's second element before its first, so the order here must match the
        // parameters of postServiceNotification.
        QualityTimeNotifier.postServiceNotification(notificationManager, currentUsage.second, currentUsage.first)

        // One captured instant feeds today's and yesterday's day bounds and the date string, so
        // they all refer to the same day.
        val currentDate = ZonedDateTime.now()
        val date = currentDate.minusDays(1)
        val todayDate = currentDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        val dailyUsageSetting = service.dailyUsageFlow.first()
        if (dailyUsageSetting) {
            val hourlyUsageSetting = service.hourlyUsageFlow.first()
            if (hourlyUsageSetting.not()) {
                // Adds 24 hours (86400000 ms) to the stored last usage; a last usage at 10:00
                // yesterday gives 10:00 today, which is past today's midnight and passes the check
                // below.
                val lastUsage = service.lastUsageFlow.first() + 86400000
                if (lastUsage >= currentDate.startOfDayMillis()) {
                    // 3600000 ms is one hour, so only a first value above an hour reaches the
                    // notification.
                    if (currentUsage.first > 3600000L) {
                        val lastUsageTime = service.lastUsageFlow.first() + 3600000
                        val currentTime = ZonedDateTime.now().toInstant().toEpochMilli()
                        // Requires more than an hour since the stored last usage; a last usage at
                        // 08:00 lets this through only after 09:00.
                        if (lastUsageTime < currentTime) {
                            service.setNewSegmentUsage.invoke(false)

                            val notifier = service.qtNotificationManager
                            val title = service.applicationContext.getString(2131952105)
                            val content = service.applicationContext.getString(2131952104)
                            val bundle = Bundle()
                            // The id is today's yyyy-MM-dd string, an underscore and the user id,
                            // so at most one id value exists per user per day.
                            bundle.putString("id", todayDate + "_" + service.userIdFlow.first())
                            bundle.putString("type", "usage")
                            bundle.putString("content_id", "over3hour_A")
                            bundle.putString("user_id", QTService.userIdFlowOf(service).first())
                            bundle.putString("target_page", "StatisticsScreen")

                            val channel = notifier.notificationChannel
                            // Create the channel only when it can't be looked up yet
                            val existingChannel = runCatching {
                                notifier.managerCompat.getNotificationChannelCompat(channel.id)
                            }.getOrNull()
                            if (existingChannel == null) {
                                notifier.managerCompat.createNotificationChannel(channel)
                            }
                            // The analytics event is logged before the notification is built and
                            // posted.
                            AnalyticsHolder.instance().logEvent(bundle, "noti_newbie_sent_usage")

                            val managerCompat = notifier.managerCompat
                            val context = notifier.context
                            val builder = NotificationCompat.Builder(context, channel.id)
                            builder.setSmallIcon(2131165467)
                            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                            builder.setContentTitle(title)
                            builder.setContentText(content)
                            builder.setCategory("service")
                            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

                            val stackBuilder = TaskStackBuilder.create(context)
                            // Builds a deep link whose scheme comes from a string resource, whose
                            // authority is the package name, and whose path is the statistics
                            // route with today's ISO date as the date query parameter.
                            val uri = Uri.Builder().scheme(context.getString(2131951966))
                                .authority(context.packageName)
                                .appendEncodedPath(StatisticsRoute.route)
                                .appendQueryParameter("date", LocalDate.now().toString())
                                .build()
                            val intent = Intent("android.intent.action.VIEW", uri, context, MainActivity::class.java)
                                .putExtras(bundle)
                            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                            intent.addFlags(268468224)
                            // Adds MainActivity's declared parent activities ahead of the intent,
                            // so Back from the opened screen goes to those parents.
                            stackBuilder.addNextIntentWithParentStack(intent)
                            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                            builder.setContentIntent(stackBuilder.getPendingIntent(2, 201326592))
                            // The notification is dismissed when the user taps it.
                            builder.setAutoCancel(true)
                            val notification = builder.build()
                            // Posts with the fixed id 18.
                            notifier.postNotification(managerCompat, 18, notification)
                        }
                    }
                } else {
                    // Reached when even 24 hours after the stored last usage is still before
                    // today's midnight, for example a last usage at 23:00 two days ago.
                    service.setNewSegmentUsage.invoke(false)
                }
            }
        }

        val isMissionMode = service.missionCheckFlow.first()
        // The usage branch above runs whether or not mission mode is on; only the mission checks
        // stop here.
        if (!isMissionMode) {
            return
        }

        // More than a month (2629800000 ms) since the last usage: reset and stop
        val lastUsageForMissionCheck = service.lastUsageFlow.first() + 2629800000L
        val midnightOfToday = currentDate.startOfDayMillis()
        if (lastUsageForMissionCheck < midnightOfToday) {
            service.setNewSegmentUseCase.invoke(false)
            return
        }

        // A null result from the flow becomes UnknownMissionResult, and first() takes only the
        // first emitted value.
        val yesterdayMissionReport = service.getMissionResult.invoke(
            date.startOfDayMillis(),
            date.endOfDayMillis()
        ).mapLatest { it ?: UnknownMissionResult }.first()
        // Only a known, failed mission from yesterday resets the segment; a missing result leaves
        // it unchanged.
        if (yesterdayMissionReport.isSuccess.not() && yesterdayMissionReport !is UnknownMissionResult) {
            service.setNewSegmentUseCase.invoke(false)
        }

        val missionReport = service.getMissionResult.invoke(
            currentDate.startOfDayMillis(),
            currentDate.endOfDayMillis()
        ).mapLatest { it ?: UnknownMissionResult }.first()

        // UnknownMissionResult and BreakTimeMissionResult never produce a notification, and a
        // successful mission of either other kind returns before anything changes.
        when (missionReport) {
            is UnknownMissionResult, is BreakTimeMissionResult -> return
            is AppUsageMissionResult -> {
                if (missionReport.isSuccess) {
                    return
                }
                service.setNewSegmentUseCase.invoke(false)

                val notifier = service.qtNotificationManager
                val title = service.applicationContext.getString(2131952097)
                val context = service.applicationContext
                // The mission's package name is turned into an app name that fills the string's
                // format placeholder.
                val appName = service.getApplicationName.invoke(missionReport.packageName)
                val message = context.getString(R.string.app_duration_exceeded_format, appName)
                val bundle = Bundle()
                // Same per-day id form as the usage notification; only type and content_id tell
                // the bundles apart.
                bundle.putString("id", todayDate + "_" + QTService.userIdFlowOf(service).first())
                bundle.putString("type", "mission")
                bundle.putString("content_id", "mission_app_usage_A")
                bundle.putString("user_id", QTService.userIdFlowOf(service).first())
                bundle.putString("target_page", "StatisticsScreen")
                QualityTimeNotifier.sendMissionNotification(notifier, title, message, bundle)
            }
            is DeviceUsageMissionResult -> {
                if (missionReport.isSuccess) {
                    return
                }
                service.setNewSegmentUseCase.invoke(false)

                val notifier = service.qtNotificationManager
                val title = service.applicationContext.getString(2131952101)
                val message = service.applicationContext.getString(2131952100)
                val bundle = Bundle()
                bundle.putString("id", todayDate + "_" + service.userIdFlow.first())
                bundle.putString("type", "mission")
                bundle.putString("content_id", "mission_device_usage_A")
                bundle.putString("user_id", QTService.userIdFlowOf(service).first())
                // The device-usage notification targets MissionScreen, while the app-usage one
                // targets StatisticsScreen.
                bundle.putString("target_page", "MissionScreen")
                QualityTimeNotifier.sendMissionNotification(notifier, title, message, bundle)
            }
            else -> Unit
        }
    }
}
