package app.service.tasks

import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EndCallRetryTask(
    private val service: QTService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Retries on the main thread until the call has been ended
        do {
            // There is no delay or attempt limit. It repeats until a call is ended or the
            // coroutine is cancelled.
            val ended = withContext(Dispatchers.Main, EndCallTask(service))
        } while (!ended)
    }
}
