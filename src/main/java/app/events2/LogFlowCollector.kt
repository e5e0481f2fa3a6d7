/*
 * After session initialization, reads the log use case's flow on the IO dispatcher and wraps it in
 * LogMessageFlow. It runs that wrapper on the default dispatcher and gives each value to the
 * logger handler, which casts it to a pair of strings.
 */
package app.events2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Collects the log flow and writes each message to Logcat.
 */
class LogFlowCollector : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SessionManager.awaitInitialization()
        val getLogUseCase = SessionManager._getLogUseCase
        val logFlow = LogMessageFlow(
            getLogUseCase()
                .flowOn(
                    Dispatchers.IO
                ),
            0,
        )
            .flowOn(
                Dispatchers.Default
            )
        logFlow.collect(EventHandler.logger)
    }
}
