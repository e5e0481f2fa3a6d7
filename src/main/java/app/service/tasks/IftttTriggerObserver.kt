/*
 * Pairs the latest unlock count with the latest unlock alert and feeds each pair to
 * IftttTriggerCollector while the service lifecycle is at least STARTED.
 */
package app.service.tasks

import androidx.lifecycle.flowWithLifecycle
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

internal class IftttTriggerObserver(
    private val qtService: QTService
): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // combine emits only after both flows have emitted once. catch swallows upstream errors,
        // which ends collection quietly.
        qtService.unlocksCountState.combine(
            qtService.unlocksAlert,
            { first, second ->
                first to second
            }
        )
            .catch { }
            .flowWithLifecycle(qtService.lifecycle)
            .collect(IftttTriggerCollector(qtService))
    }
}
