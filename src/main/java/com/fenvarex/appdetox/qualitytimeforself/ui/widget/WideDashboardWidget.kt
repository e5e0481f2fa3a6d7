/*
 * Refreshes the wide dashboard widget the same way the small one is refreshed, but injects through
 * ManagerEntry and asks for WidgetSize.WIDE. The widget ids the system passes are not forwarded;
 * updateWidget receives only the size.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.component.ManagerEntry
import app.scheduler.DashboardWidgetUpdater
import app.ui.compose2.WidgetSize
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The dashboard widget in its wide size. */
class WideDashboardWidget : AppWidgetProvider() {
    lateinit var updater: DashboardWidgetUpdater
    lateinit var scope: CoroutineScope

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        (BroadcastReceiverComponentManager.generatedComponent(context) as ManagerEntry).injectWideDashboardWidget(this)
        val pending: PendingResult? = goAsync()
        scope.launch {
            try {
                updater.updateWidget(WidgetSize.WIDE)
            } finally {
                // In finally, so the broadcast ends even if updateWidget throws.
                pending?.finish()
            }
        }
    }
}
