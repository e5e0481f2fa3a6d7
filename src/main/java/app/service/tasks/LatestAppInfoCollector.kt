/*
 * Joins the latest app info with the usage alert state and runs each pair through
 * UsageAlertTransform with argument 0. It passes changed results to QTServiceTask with argument 1
 * while the service lifecycle is active.
 */
package app.service.tasks

import androidx.lifecycle.flowWithLifecycle
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

internal class LatestAppInfoCollector(
    private val qtService: QTService
): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // transformLatest cancels a transform still running for an older pair when a newer pair
        // arrives. distinctUntilChanged drops repeats of the previous result.
        qtService.getLatestAppInfo()
            .combine(qtService.usageAlertState()) { appInfo, alertState -> appInfo to alertState }
            .transformLatest(UsageAlertTransform(qtService, 0))
            .catch { }
            .distinctUntilChanged()
            .flowWithLifecycle(qtService.lifecycle)
            .collect(QTServiceTask(qtService, 1))
    }
}
