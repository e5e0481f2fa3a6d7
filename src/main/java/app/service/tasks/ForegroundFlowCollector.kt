package app.service.tasks

import androidx.lifecycle.flowWithLifecycle
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.CoroutineScope

class ForegroundFlowCollector(
    private val service: QTService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // There is no catch here, so an upstream error ends collection and reaches the caller.
        service.foregroundFlow.value
            .flowWithLifecycle(service.lifecycle)
            .collect(QTServiceTask(service, 6))
    }
}
