package app.viewmodel

import app.model.Mission2
import app.lock.model.MissionType
import app.util.toUiState
import app.ui.compose2.IdleState
import kotlinx.coroutines.CoroutineScope
import java.time.Instant

class DeviceUsageLoadContinuation(
    val source: UiStateViewModel,
    val startTime: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // IdleState is shown first; it is replaced by the outcome below.
        source.uiState.value = IdleState
        // runCatching turns any thrown exception, including cancellation, into a result state
        // instead of propagating it.
        source.uiState.value = runCatching {
            val type = MissionType.DeviceUsage
            val instant = Instant.now().toEpochMilli()
            val repository = source.collector
            val mission = Mission2(0L, type, instant, null, "", startTime)
            // The insert runs on the IO dispatcher (the writer's); its return value becomes the
            // success result.
            repository.insertSellaRel(mission)
        }.toUiState()
    }
}
