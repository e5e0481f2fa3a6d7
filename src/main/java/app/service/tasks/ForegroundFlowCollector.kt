package app.service.tasks

import androidx.lifecycle.flowWithLifecycle
import app.device.IsHomePackage
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import servicetasks.monitor

class ForegroundFlowCollector(
    private val service: QTService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // There is no catch here, so an upstream error ends collection and reaches the caller.
        service.foregroundFlow.value
            .flowWithLifecycle(service.lifecycle)
            // Excluded apps are not recorded (the recording side's check, UsageActionHandler kind 17): the settings as the
            // service reads them.
            .filter { report -> !service.getSettings().first().excludedApps.contains(report.packageName) }
            // Nor is the time at the home screen (the first commit's home check, as its UsageEventsCollector applies it).
            .filter { report -> !IsHomePackage(service.monitor, report.packageName.orEmpty())() }
            .collect(QTServiceTask(service, 6))
    }
}
