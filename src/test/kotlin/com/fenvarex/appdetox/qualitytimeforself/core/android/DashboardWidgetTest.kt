/*
 * Tests the two home-screen widget providers, DashboardWidget and WideDashboardWidget, in the
 * running application. ProviderUpdatingAppWidgetManager adds the provider-wide updateAppWidget to
 * Robolectric's shadow, so the widgets' updates reach the placed widget views. The first test
 * stores a break duration for today, places each widget and polls its view until the formatted
 * duration appears, then compares all its texts in order. The second test reads each provider's
 * info XML for its update period and checks the unlock label in both layouts.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.android

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import android.widget.TextView
import app.R
import app.core.AppComponent2
import app.data.entity.BreakTimeEntity
import app.format.DurationFormatter
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import com.fenvarex.appdetox.qualitytimeforself.ui.widget.DashboardWidget
import com.fenvarex.appdetox.qualitytimeforself.ui.widget.WideDashboardWidget
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import org.xmlpull.v1.XmlPullParser

/** The launcher's part: updating a provider's widgets updates each placed one (Robolectric leaves it out). */
@Implements(AppWidgetManager::class)
class ProviderUpdatingAppWidgetManager : ShadowAppWidgetManager() {
    /**
     * Turns the per-provider call into the per-id call by looking up every widget id placed for
     * that provider.
     */
    @Implementation
    fun updateAppWidget(provider: ComponentName, views: RemoteViews) = updateAppWidget(getAppWidgetIds(provider), views)
}

/** The home-screen widgets show today's unlocks and time taken in breaks, each figure with its label. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProviderUpdatingAppWidgetManager::class])
class DashboardWidgetTest {
    @Test
    fun thePlacedWidgetsShowTodaysFiguresWithTheirLabels() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        runBlocking {
            // 90 000 ms of break time, a minute and a half, dated today through
            // LocalDate.toString.
            component.provideDataSourceProvider().source.qualityTimeDatabase.get().breakTimeDao()
                .insert(BreakTimeEntity(0L, LocalDate.now().toString(), 90_000L))
        }
        // The expected text comes from the same formatter, so the test does not depend on that
        // formatter's exact output.
        val expected = DurationFormatter.format(90_000L, false)
        // Collects the text of every TextView depth-first, so the list compared below also checks
        // the order of labels and values.
        fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.text?.toString())

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        for ((provider, layout) in listOf(DashboardWidget::class.java to R.layout.widget_dashboard, WideDashboardWidget::class.java to R.layout.widget_dashboard_wide)) {
            val id = widgets.createWidget(provider, layout)
            fun shown() = widgets.getViewFor(id).findViewById<TextView>(R.id.dashboard_time_taken_in_breaks_value)?.text.toString()
            val until = System.currentTimeMillis() + 20_000
            // The widget's figures appear asynchronously. Each round idles the main looper and
            // sleeps 50 ms, and the check gives up after 20 seconds with the text it saw.
            while (shown() != expected) {
                check(System.currentTimeMillis() < until) { "widget shows ${shown()}, not $expected" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // Heading, unlock label, 0x because no unlocks were stored, break label, then the
            // formatted 90 000 ms.
            assertEquals(listOf("Take a break", "Screen unlocks", "0x", "Break time", expected), texts(widgets.getViewFor(id)))
        }
    }

    /** The home screen asks each provider for an update every updatePeriodMillis of its info (none for 0, 30 minutes at least). */
    @Test
    fun theWidgetsAskForUpdatesAndNameTheUnlockCount() {
        val app = RuntimeEnvironment.getApplication()
        for (provider in listOf(DashboardWidget::class.java, WideDashboardWidget::class.java)) {
            val info = app.packageManager.getReceiverInfo(ComponentName(app, provider), PackageManager.GET_META_DATA)
            // Finds the appwidget-provider XML named in the receiver's meta-data and reads
            // updatePeriodMillis from it.
            val period = app.resources.getXml(info.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)).run {
                // Skips the start of the document and any other events up to the first start tag,
                // the root element.
                while (next() != XmlPullParser.START_TAG) Unit
                // A missing attribute yields 0, which fails the check below.
                getAttributeIntValue("http://schemas.android.com/apk/res/android", "updatePeriodMillis", 0)
            }
            // 30 * 60 * 1000 = 1 800 000 ms.
            assertTrue(period >= 30 * 60 * 1000)
        }
        for (layout in listOf(R.layout.widget_dashboard, R.layout.widget_dashboard_wide)) {
            // Inflated without a parent. !! fails the test if a layout lacks the label id.
            val label = LayoutInflater.from(app).inflate(layout, null).findViewById<TextView>(R.id.screen_time_avg_label)!!.text
            assertTrue(label.contains("unlocks", ignoreCase = true))
        }
    }
}
