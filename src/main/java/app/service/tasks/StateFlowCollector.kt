package app.service.tasks

import androidx.lifecycle.flowWithLifecycle
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import common.CompletionAction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

class StateFlowCollector(val service: QTService) {
    suspend fun invoke() {
        // Pairs unlock counts with the unlock alert; collection runs only while the service
        // lifecycle is at least STARTED.
        combine(
            service.unlocksCountFlow.value,
            service.unlockAlertFlow.value,
            PairCombiner(3, null, 1),
        )
            .catch(CompletionAction(3, null, 22))
            .flowWithLifecycle(service.lifecycle)
            .collect(UnlockTriggerCollector(service))
    }
}
