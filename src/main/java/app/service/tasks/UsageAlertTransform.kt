package app.service.tasks

import app.data4.AppInfo
import app.model.UsageAlert
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Evaluates the usage alert that applies to the app in the foreground and sends whether to show it, with its
 * id: with [mode] 0 the app's own alert (the first enabled one for its package), else the screen-time alert.
 */
internal class UsageAlertTransform(private val service: QTService, private val mode: Int) :
    suspend (FlowCollector<Pair<Boolean, Long?>>, Pair<AppInfo?, Pair<List<UsageAlert>, UsageAlert?>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<Boolean, Long?>>, value: Pair<AppInfo?, Pair<List<UsageAlert>, UsageAlert?>>) {
        val (app, alerts) = value
        if (app == null) return
        val alert = if (mode == 0) alerts.first.firstOrNull { it.enabled && it.packageName == app.packageName } else alerts.second
        if (alert != null) UsageAlertQueryFlow(mode, System.currentTimeMillis(), service, app)(collector, alert)
    }
}
