/*
 * Renders the dashboard home-screen widget in its small or wide layout. It reads today's unlock
 * count and break total from the two repositories, writes them into RemoteViews and wires the
 * buttons to deep links into the main activity. It then pushes the result to the widget provider
 * that matches size. The layout and the provider class both come from size, so they always agree.
 */
package app.scheduler

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.data5.BreakRepository
import app.data5.ScreenUnlockDao
import app.format.DurationFormatter
import app.data2.DeepLinks
import app.ui.compose2.WidgetSize
import app.util.AppHelpers
import com.fenvarex.appdetox.qualitytime.R
import com.fenvarex.appdetox.qualitytimeforself.ui.widget.DashboardWidget
import com.fenvarex.appdetox.qualitytimeforself.ui.widget.WideDashboardWidget
import java.time.ZonedDateTime
import kotlin.random.Random
import kotlinx.coroutines.flow.first

class DashboardWidgetUpdater(
    private val context: Context,
    private val appWidgetManager: AppWidgetManager,
    private val usageRepository: ScreenUnlockDao,
    private val breakRepository: BreakRepository,
) {

    suspend fun updateWidget(size: WidgetSize) {
        val now = ZonedDateTime.now()
        val layout = when (size) {
            WidgetSize.SMALL -> R.layout.widget_dashboard
            WidgetSize.WIDE -> R.layout.widget_dashboard_wide
        }
        val views = RemoteViews(context.packageName, layout)

        // Deep link to the break screen, built from the app's own scheme and its package name as
        // authority.
        val deepLinkUri =
            Uri.Builder()
                .scheme(context.getString(R.string.deep_link_scheme))
                .authority(context.packageName)
                .appendEncodedPath("TakeABreakScreen")
                .build()
        val deepLinkIntent = Intent(
            Intent.ACTION_VIEW,
            deepLinkUri,
        ).setClassName(context, MAIN_ACTIVITY).apply {
            // NEW_TASK plus CLEAR_TASK opens the activity in a fresh task and drops whatever task
            // the app already had.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        val takeABreakPendingIntent =
            TaskStackBuilder.create(context).run {
                addNextIntentWithParentStack(deepLinkIntent)
                getPendingIntent(Random.nextInt(), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }

        val deepLink = DeepLinks.analyticsUri(context, false)
        val deepLinkIntent2 = Intent(
            Intent.ACTION_VIEW,
            deepLink,
        ).setClassName(context, MAIN_ACTIVITY).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        val analyticsDeepLinkPIE =
            TaskStackBuilder.create(context).run {
                addNextIntentWithParentStack(deepLinkIntent2)
                getPendingIntent(Random.nextInt(), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }

        // first() suspends until the flow's first value, so the widget shows a snapshot of today
        // from start to end of day. Any failure shows 0.
        val unlockCount = try {
            val dayStart = AppHelpers.startOfDayMillis(now)
            val dayEnd = AppHelpers.endOfDayMillis(now)
            usageRepository.getUnlockCountBetween(dayStart, dayEnd).first()
        } catch (t: Throwable) { 0L }
        val takenBreaksCount = try {
            val dayStart = AppHelpers.startOfDayMillis(now)
            val dayEnd = AppHelpers.endOfDayMillis(now)
            breakRepository.getBreakTimeBetween(dayStart, dayEnd).first()
        } catch (t: Throwable) { 0L }

        val timeTakenInBreaksText = DurationFormatter.format(takenBreaksCount, false)
        views.setTextViewText(R.id.dashboard_time_taken_in_breaks_value, timeTakenInBreaksText)

        // Unlock count with an x suffix, so 12 becomes 12x.
        val totalTimeAvgString = buildString { append(unlockCount).append("x") }
        views.setTextViewText(R.id.screen_time_avg_value, totalTimeAvgString)

        views.setOnClickPendingIntent(R.id.screen_lock_button, takeABreakPendingIntent)
        // Two more views, given by raw id, open the same analytics deep link.
        views.setOnClickPendingIntent(2131296869, analyticsDeepLinkPIE)
        views.setOnClickPendingIntent(2131296871, analyticsDeepLinkPIE)


        val cls: Class<*> = when (size) {
            WidgetSize.SMALL -> DashboardWidget::class.java
            WidgetSize.WIDE -> WideDashboardWidget::class.java
        }
        val thisWidget = ComponentName(context, cls)
        // Updating by ComponentName replaces the views of every placed widget of that provider.
        appWidgetManager.updateAppWidget(thisWidget, views)
    }
}
