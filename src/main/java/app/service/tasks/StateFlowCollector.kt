/*
 * Combines the current unlock-count flow with the unlock-alert flow into pairs via PairCombiner
 * and wraps the result. While the service lifecycle is started, each pair goes to
 * UnlockTriggerCollector.
 */
package app.service.tasks

import androidx.lifecycle.flowWithLifecycle
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import common.CompletionAction

class StateFlowCollector(val service: QTService) {
    suspend fun invoke() {
        L7.B_2(
            L7.h0_2(
                service.unlocksCountFlow.value,
                service.unlockAlertFlow.value,
                PairCombiner(3, null, 1),
                0,
            ),
            CompletionAction(3, null, 22),
            0,
        )
            .flowWithLifecycle(service.lifecycle)
            .collect(UnlockTriggerCollector(service))
    }
}
