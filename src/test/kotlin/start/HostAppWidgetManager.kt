package start

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

/**
 * The home screen's widget host (host side): an update by provider, as the app's widgets send theirs, reaches every
 * widget of that provider, as the system's widget service does (Robolectric's own shadow takes updates by id only).
 * Once a provider's first widget is bound, the widget service asks that provider for an update every
 * `updatePeriodMillis` of its widget info (30 minutes at least; none for 0), on the device's clock.
 */
@Implements(AppWidgetManager::class)
class HostAppWidgetManager : ShadowAppWidgetManager() {
    @Implementation
    protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) {
        updateAppWidget(getAppWidgetIds(provider), views)
    }

    override fun addBoundWidget(appWidgetId: Int, providerInfo: AppWidgetProviderInfo) {
        val provider = providerInfo.provider
        val first = getAppWidgetIds(provider).isEmpty()
        super.addBoundWidget(appWidgetId, providerInfo)
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getReceiverInfo(provider, PackageManager.GET_META_DATA)
        val period = app.resources.getXml(info.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)).run {
            while (next() != org.xmlpull.v1.XmlPullParser.START_TAG) Unit
            getAttributeIntValue("http://schemas.android.com/apk/res/android", "updatePeriodMillis", 0)
        }
        if (!first || period <= 0) return
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, getAppWidgetIds(provider)))
                handler.postDelayed(this, maxOf(period, MIN_PERIOD).toLong())
            }
        }, maxOf(period, MIN_PERIOD).toLong())
    }

    private companion object {
        /** The widget service's shortest period (AppWidgetServiceImpl.MIN_UPDATE_PERIOD). */
        const val MIN_PERIOD = 30 * 60 * 1000
    }
}
