/*
 * Refreshes the small dashboard widget on every update broadcast. It injects the updater and
 * scope, then calls updateWidget with WidgetSize.SMALL in a coroutine while goAsync keeps the
 * broadcast alive.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.component.FactoryEntry
import app.scheduler.DashboardWidgetUpdater
import app.ui.compose2.WidgetSize
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The home-screen dashboard widget: today's unlocks and break time, a take-a-break button. */
class DashboardWidget : AppWidgetProvider() {
    lateinit var updater: DashboardWidgetUpdater
    lateinit var scope: CoroutineScope

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        (BroadcastReceiverComponentManager.generatedComponent(context) as FactoryEntry).injectDashboardWidget(this)
        val pending: PendingResult? = goAsync()
        scope.launch {
            try {
                updater.updateWidget(WidgetSize.SMALL)
            } finally {
                // Released in finally, so a failed update still ends the broadcast.
                pending?.finish()
            }
        }
    }
}
