package alarm

import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * The break-time clock of the service's running-break flow: while a break runs (a non-null value), sends the
 * time once a second; with none it sends nothing (transformLatest stops it when the break changes).
 */
class AlarmTransform(arity: Int, completion: Continuation<Unit>?) : suspend (FlowCollector<ZonedDateTime>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ZonedDateTime>, runningBreak: Any?) {
        while (runningBreak != null) {
            delay(1000L)
            collector.emit(ZonedDateTime.now())
        }
    }
}
