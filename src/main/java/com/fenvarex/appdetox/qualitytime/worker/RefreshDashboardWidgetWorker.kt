/*
 * Refreshes the app's home-screen dashboard widgets with today's total app usage and screen-unlock
 * count, and wires their taps to deep links into MainActivity. doWork runs on the IO dispatcher
 * and calls updateWidgetViews once for each WidgetSize. Each call builds a RemoteViews for that
 * size's layout and two deep-link pending intents, reads both totals from their use cases, and
 * pushes the result to every widget of the matching provider. All reads share one lazily captured
 * instant, _currentTime.
 */
package com.fenvarex.appdetox.qualitytime.worker

import android.app.TaskStackBuilder
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import androidx.hilt.work.HiltWorker
import androidx.navigation.NavType
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fenvarex.appdetox.qualitytime.MainActivity
import com.fenvarex.appdetox.qualitytime.R
import com.fenvarex.appdetox.qualitytimeforself.ui.widget.DashboardWidget
import com.fenvarex.appdetox.qualitytimeforself.ui.widget.WideDashboardWidget
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import intentutil.PendingIntentConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timeutil.format
import timeutil.toEpochMillis
import timeutil.zoneOffset
import usecase.GetTotalAppUsageUseCase
import usecase.GetTotalUnlockCount
import widget.WidgetSize
import java.time.Clock
import java.time.ZonedDateTime
import kotlin.random.Random

@HiltWorker
class RefreshDashboardWidgetWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val appWidgetManager: AppWidgetManager,
    private val totalUnlockCount: GetTotalUnlockCount,
    private val totalAppUsage: GetTotalAppUsageUseCase,
) : CoroutineWorker(appContext, params) {

    /**
     * Captured once on first access and then reused, so both totals and every widget size in one
     * run are queried for the same instant and zone.
     */
    private val _currentTime by lazy { ZonedDateTime.now() }

    private val currentTimeProvider by lazy { Clock.system(_currentTime.zone) }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // The when expressions below cover DASHBOARD and WIDE, so each run refreshes both widget
        // kinds one after the other. The worker reports success whenever no exception escapes.
        WidgetSize.entries.forEach { size ->
            updateWidgetViews(applicationContext, appWidgetManager, size)
        }
        Result.success()
    }

    private suspend fun updateWidgetViews(
        context: Context,
        appWidgetManager: AppWidgetManager,
        size: WidgetSize,
    ) {
        val packageName = context.packageName

        val layout = when(size) {
            WidgetSize.DASHBOARD -> R.layout.widget_dashboard
            WidgetSize.WIDE -> R.layout.wide_widget_dashboard
        }

        val widgetView = RemoteViews(packageName, layout)

        // Builds a URI from the app's scheme string, this package as authority, and the
        // TakeABreakScreen path, which MainActivity is expected to route on.
        val takeABreakIntentUri = Uri.Builder()
            .scheme(context.getString(R.string.main_app_scheme))
            .authority(context.packageName)
            .appendEncodedPath("TakeABreakScreen")
            .build()

        val takeABreakIntent =
            Intent(Intent.ACTION_VIEW, takeABreakIntentUri, context, MainActivity::class.java).apply {
                // CLEAR_TASK with NEW_TASK replaces any existing task of the app, so the tap opens
                // the screen fresh rather than on top of an old back stack.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        // Adding the parent stack means Back from the opened screen goes to its declared parent
        // activities rather than leaving the app.
        val takeABreakStackBuilder =
            TaskStackBuilder.create(context).addNextIntentWithParentStack(takeABreakIntent)
        // A random request code makes this pending intent unlikely to match the timeline one or
        // one from an earlier run, so its URI is not merged into another.
        val takeABreakIntentPendingIntent = takeABreakStackBuilder.getPendingIntent(
            Random.nextInt(),
            PendingIntentConfig.flags,
        )

        listOf("showYesterday" to NavType.BoolType)

        // The last path segment, false, is part of the route sent to MainActivity.
        val timelineIntentUri = Uri.Builder()
            .scheme(context.getString(R.string.main_app_scheme))
            .authority(context.packageName)
            .appendEncodedPath("TimelineScreen/false")
            .build()

        val timelineIntent =
            Intent(Intent.ACTION_VIEW, timelineIntentUri, context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        val timelineStackBuilder =
            TaskStackBuilder.create(context).addNextIntentWithParentStack(timelineIntent)
        val timelineIntentPendingIntent = timelineStackBuilder.getPendingIntent(
            Random.nextInt(),
            PendingIntentConfig.flags,
        )

        val totalUnlockCount =
            runCatching {
                this.totalUnlockCount(
                    _currentTime.toEpochMillis(),
                    _currentTime.zoneOffset,
                ).first()
            }.getOrElse { 0L }

        val totalAppUsage =
            runCatching {
                this.totalAppUsage(
                    _currentTime.toEpochMillis(),
                    _currentTime.zoneOffset,
                ).first()
            }.getOrElse { 0L }

        with(widgetView) {
            setTextViewText(R.id.total_app_usage, totalAppUsage.format(context))
            // Shown with an x suffix, so 12 unlocks reads as "12x".
            setTextViewText(R.id.total_screen_unlocks, "${totalUnlockCount}x")
            setOnClickPendingIntent(R.id.take_a_break, takeABreakIntentPendingIntent)
            // Both rows open the same timeline deep link.
            setOnClickPendingIntent(R.id.total_app_usage_row, timelineIntentPendingIntent)
            setOnClickPendingIntent(R.id.total_screen_unlocks_row, timelineIntentPendingIntent)
        }

        val provider = when(size) {
            WidgetSize.DASHBOARD -> DashboardWidget::class.java
            WidgetSize.WIDE -> WideDashboardWidget::class.java
        }
        // Updating by ComponentName replaces the views of every placed widget of this provider at
        // once.
        appWidgetManager.updateAppWidget(
            ComponentName(context, provider),
            widgetView,
        )
    }
}
