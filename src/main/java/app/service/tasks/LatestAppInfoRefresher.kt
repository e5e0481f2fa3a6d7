/*
 * Runs the same pipeline as LatestAppInfoCollector, but passes argument 1 to UsageAlertTransform
 * and argument 2 to QTServiceTask.
 */
package app.service.tasks

import androidx.lifecycle.flowWithLifecycle
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

internal class LatestAppInfoRefresher(
    private val qtService: QTService
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // catch swallows upstream errors and completes the flow instead of failing the caller.
        // flowWithLifecycle pauses collection whenever the service lifecycle drops below STARTED.
        qtService.getLatestAppInfo()
            .combine(qtService.usageAlertState()) { appInfo, alertState -> appInfo to alertState }
            .transformLatest(UsageAlertTransform(qtService, 1))
            .catch { }
            .distinctUntilChanged()
            .flowWithLifecycle(qtService.lifecycle)
            .collect(QTServiceTask(qtService, 2))
    }
}
